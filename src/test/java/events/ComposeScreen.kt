package events

import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import stats.composeNodes
import stats.composeViews
import stats.idle

/** The Compose screens under [host] (a NavHostFragment), read and clicked as a user would. */
class ComposeScreen(private val host: Fragment) {
    fun nodes(): List<SemanticsNode> = host.view?.let { composeNodes(it) } ?: emptyList()

    fun text(node: SemanticsNode): String =
        (listOf(node) + node.children).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.joinToString()

    fun shows(text: String) = nodes().any { text(it) == text }

    fun button(label: String): SemanticsNode? =
        nodes().firstOrNull { it.config.contains(SemanticsActions.OnClick) && text(it) == label }

    fun checkbox(): SemanticsNode? =
        nodes().firstOrNull { it.config.contains(SemanticsProperties.ToggleableState) && it.config.contains(SemanticsActions.OnClick) &&
            it.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Checkbox }

    fun enabled(node: SemanticsNode) = !node.config.contains(SemanticsProperties.Disabled)

    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun click(label: String) = click(button(label) ?: throw AssertionError("no button $label"))

    /** Lays out what changed in [view] (the host's, or a dialog's window), as the device's next frame would (Robolectric draws none): a lazy list places its rows then. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun frame(view: View? = host.view) = view?.let { composeViews(it).forEach { root -> root.measureAndLayoutForTest() } }

    /** The dialog a screen under the host shows, if any. */
    fun dialog(): DialogFragment? =
        host.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().firstOrNull()

    /** The back end answers on other threads: lets the main looper run until [done], for at most about 10 s (slow under load). */
    fun awaitUntil(done: () -> Boolean) {
        repeat(1000) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
