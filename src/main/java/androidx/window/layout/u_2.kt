/*
 * Keeps a list of t_2 records, each holding an activity, an executor and a callback, and connects
 * them to the optional `a`. Construction passes `s_2(this)` to `a.h`. `b` adds a record under the
 * shared companion lock. The first record for an activity passes that activity to `a`, directly or
 * once its decor view attaches. Later records for the same activity get the `c` value already
 * stored on the first record. `a` removes every record holding a given callback and calls `a.f`
 * for each activity left with no records. If `a` is null, `b` answers at once with an empty z_2
 * and keeps nothing.
 */
package androidx.window.layout

import android.app.Activity
import attach.ExtensionsAttachListener
import callbacks.ValueConsumer
import consumers.ForwardingConsumer
import executors.CallbackExecutor
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class u_2(
    @JvmField val a: r_2?,
) : v_2 {

    @JvmField
    val b = CopyOnWriteArrayList<t_2>()

    init {
        a?.h(s_2(this))
    }

    override fun b(
        activity: Activity,
        executor: CallbackExecutor,
        callback: ForwardingConsumer
    ) {
        // The lock lives in the companion object, so registrations and removals are serialized
        // across every u_2 instance, not just this one.
        d.withLock {
            val extensions = a
            if (extensions == null) {
                callback.accept(z_2(emptyList()))
            } else {
                // This is checked before the add so the new record does not count itself;
                // otherwise no activity would ever be seen as new.
                val isFirstCall = b.firstOrNull { it.a == activity } == null
                val record = t_2(activity, executor, callback)
                b.add(record)

                if (isFirstCall) {
                    // Register the new activity
                    val token = activity.window?.attributes?.token
                    // With a window token the activity is handed to `a.g` at once; without one
                    // that call is left to the attach listener.
                    if (token != null) {
                        extensions.g(token, activity)
                    } else {
                        // No token yet: hand the activity to a listener on its decor view.
                        val attachListener = ExtensionsAttachListener(
                            extensions,
                            activity
                        )
                        activity.window.decorView.addOnAttachStateChangeListener(attachListener)
                    }
                } else {
                    // Emit the last info tracked for this activity to the newly added callback.
                    val lastCallback = b.firstOrNull { activity == it.a }
                    val lastInfo = lastCallback?.c
                    if (lastInfo != null) {
                        record.c = lastInfo
                        record.b.accept(lastInfo)
                    }
                }
            }
        }
    }

    override fun a(callback: ValueConsumer) {
        d.withLock {
            val extensions = a ?: return
            // Records are matched by reference with `===`, so a distinct but equal consumer stays
            // registered.
            val callbacksWithRemovedContexts = b.filter {
                it.b === callback
            }
            // Removal comes before the loop so `hasMoreCallbacks` only sees records that survive;
            // an activity still used by another callback is not passed to `a.f`.
            b.removeAll(callbacksWithRemovedContexts)
            for (callbackToRemove in callbacksWithRemovedContexts) {
                val contextToRemove = callbackToRemove.a
                val hasMoreCallbacks = b.any { it.a == contextToRemove }
                if (hasMoreCallbacks) {
                    // more consumers, will not unregister yet
                    continue
                }

                // no more consumers, unregister
                extensions.f(contextToRemove)
            }
        }
    }

    companion object {
        @Volatile
        @JvmField
        var c: u_2? = null

        @JvmField
        val d = ReentrantLock()
    }
}
