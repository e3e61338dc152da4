package app.ui5

import androidx.navigation.fragment.NavHostFragment
import app.collections.NoItemsList
import app.dispatch.StringFormatter
import app.fonts.FontResolver
import app.host.ActivityHost
import app.host.DialogHost
import app.navigation.NavigationController
import app.text.TextLayoutRequest
import app.text.TypeStyle
import app.ui.TextLayoutSpec
import app.units.LayoutDensity

object NavControllerLookup {

    const val DEFAULT_FLAGS = 0

    /**
     * Builds a text layout request whose spec gets the same empty list for both of its list arguments.
     */
    fun createTextLayout(
        text: String,
        style: TypeStyle,
        constraints: Long,
        density: LayoutDensity,
        fontResolver: FontResolver,
        maxLines: Int,
        flags: Int
    ): TextLayoutRequest {
        // The one shared instance is passed as both list arguments.
        val empty = NoItemsList.INSTANCE
        return TextLayoutRequest(
            TextLayoutSpec(text, style, empty, empty, fontResolver, density),
            maxLines,
            false,
            constraints
        )
    }

    /**
     * Find NavController by traversing the fragment hierarchy.
     */
    fun findNavController(host: ActivityHost): NavigationController {
        // Traverse parent fragment hierarchy
        var current: ActivityHost? = host
        // Walks up from host. At each level the host itself is checked before its parent manager's
        // primary navigation host, and the first match ends the search.
        while (current != null) {
            if (current is NavHostFragment) {
                return current.l0()
            }
            val parent = current.parentManager().primaryNavigationHost
            if (parent is NavHostFragment) {
                return parent.l0()
            }
            current = current.parentHost
        }

        // Fall back to the host's own view, or to the decor view of its dialog
        val view = host.view ?: (host as? DialogHost)?.dialog?.window?.decorView
        
        // Reached only when no ancestor matched. It throws if there is neither a view nor a dialog
        // decor view, or if no controller is found from that view.
        return view?.let { NavControllerUtils.findNavController(it) }
            ?: throw IllegalStateException(
                StringFormatter.wrap("Fragment ", host, " does not have a NavController set")
            )
    }
}
