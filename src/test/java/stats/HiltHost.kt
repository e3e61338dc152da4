package stats

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * An activity of the app's DI (its component comes from App, as MainNavigationActivity's does) that
 * hosts a NavHostFragment, for screens whose activity is not in the build yet.
 */
class HiltHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }
    override fun generatedComponent(): Any = componentManager.generatedComponent()
}

fun hostNavigation(): Pair<HiltHostActivity, NavHostFragment> {
    val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    return activity to host
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The Compose views under a view. */
fun composeViews(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** The Compose nodes under a view. */
fun composeNodes(view: View): List<SemanticsNode> = composeViews(view).flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }

private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }
