/*
 * Holds a suspend helper that waits for a started state and a helper that applies settings.a to a
 * typeface through a shared Paint.
 */
package app.ui7

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import androidx.lifecycle.H_2
import androidx.lifecycle.y_2
import kotlinx.coroutines.suspendCancellableCoroutine

@JvmField
var workerThread: Thread? = null

internal suspend fun C2.m_2.awaitStarted() {
    if (G0() >= y_2.STARTED) return
    var listener: H_2? = null
    try {
        // The observer is removed in finally, whether the wait resumes or is cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            val observer = T3.c_2(continuation)
            listener = observer
            D0(observer)
        }
    } finally {
        listener?.let { Q0(it) }
    }
}

fun resolveTypeface(typeface: Typeface?, settings: z1.v_2, context: Context): Typeface? {
    var result = typeface
    // Below API 26, or with a null typeface or an empty settings.a, the typeface comes back
    // unchanged.
    if (Build.VERSION.SDK_INT >= 26 && typeface != null && settings.a.isNotEmpty()) {
        val paint = z1.H_2.a.get() ?: Paint().also { z1.H_2.a.set(it) }

        paint.setTypeface(typeface)

        val density = c7.m5_2.a(context)
        val features = settings.a.joinToString(transform = P0.e_2(3, density))
        y0.c_2.m(paint, features)

        return paint.typeface
    }
    return result
}
