/*
 * Checks the game mode picker on its own, inside a two-destination graph built here: a plain
 * "form" fragment as the start and the picker pushed on top with Long Drive preselected. The rows
 * are read from Compose semantics to check their order and which one is selected. Clicking Virtual
 * Golf must pop back to the form and leave the mode in the form's saved state under
 * "SELECT_GAME_MODE".
 */
package com.dralatia.library.event.gamemode

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import com.dralatia.library.enums.GameMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stats.composeNodes
import stats.hostNavigation
import stats.idle

/** Creating an event: the game mode picker, built by the app's DI, hands the picked mode back to the form. */
@RunWith(RobolectricTestRunner::class)
class GameModeSelectorFragmentTest {
    @Test
    fun pickingAModeGoesBackWithIt() {
        val (activity, host) = hostNavigation()
        val nav = host.navController
        // The form is the start destination so that the picker has an entry to pop back to and
        // hand its result to.
        nav.graph = nav.createGraph(startDestination = "form") {
            fragment<Fragment>("form")
            fragment<GameModeSelectorFragment>("modes")
        }
        nav.navigate(nav.graph.findNode("modes")!!.id, bundleOf("selectedGameMode" to GameMode.LONG_DRIVE))
        idle()

        // Only clickable nodes count as rows; their labels come from composeText.
        val rows = composeNodes(host.requireView()).filter { it.config.contains(SemanticsActions.OnClick) }
        val label = { node: androidx.compose.ui.semantics.SemanticsNode ->
            composeText(node)
        }
        assertEquals(
            listOf("Virtual Golf", "Approach Challenge", "Long Drive", "Closest to the Pin"),
            rows.map(label)
        )
        // Selected is read as nullable, so a row that set no Selected state would show as null and
        // fail this match.
        assertEquals(listOf(false, false, true, false), rows.map { it.config.getOrNull(SemanticsProperties.Selected) })

        // The row is matched by the localized name of the enum's nameResId, so this follows the
        // string resources.
        rows.first { label(it) == activity.getString(GameMode.VIRTUAL_GOLF.nameResId) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        assertEquals("form", nav.currentDestination!!.route)
        assertEquals(GameMode.VIRTUAL_GOLF, nav.currentBackStackEntry!!.savedStateHandle.get<GameMode>("SELECT_GAME_MODE"))
    }

    /**
     * Joins the Text of the node and its direct children only, with ", ": a row with texts "A" and
     * "B" gives "A, B".
     */
    private fun composeText(node: androidx.compose.ui.semantics.SemanticsNode): String =
        (listOf(node) + node.children).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.joinToString()
}
