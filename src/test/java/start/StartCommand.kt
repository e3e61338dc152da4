package start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.StandInServer

/**
 * The README's start command (not a test: surefire's default run leaves it out). It does the
 * host's part: starts the stand-in back end on the manifest's base_url port, launches the app's
 * LAUNCHER activity under Robolectric, follows each activity the app starts, then prints the
 * visible texts of the screen it lands on and writes a PNG of it (-Dstart.png, default
 * target/start-screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class StartCommand {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val baseUrl = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("base_url")
        val server = StandInServer().start(Uri.parse(baseUrl).port)
        try {
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var activity: Activity? = null
            while (intent != null) {
                val name = intent.component!!.className
                @Suppress("UNCHECKED_CAST")
                val type = runCatching { Class.forName(name) as Class<out Activity> }.getOrNull()
                if (type == null) {
                    println("The app opens $name, which is not in the build yet.")
                    break
                }
                activity = Robolectric.buildActivity(type, intent).setup().get()
                idle()
                intent = shadowOf(activity).nextStartedActivity
            }
            val screen = activity!!
            println("Screen: ${screen.javaClass.name}")
            texts(screen.window.decorView).forEach { println(it) }
            val root = screen.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File(System.getProperty("start.png", "target/start-screen.png"))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("PNG: ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }

    /** Lets the app's coroutines and the back end's answers run their course. */
    private fun idle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The texts a user sees: shown TextViews and the text of Compose content. */
    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (!view.isShown) return out
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }
}
