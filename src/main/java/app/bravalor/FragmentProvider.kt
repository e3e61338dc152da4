/*
 * Supplies, by kind, either the fragment's arguments Bundle (throwing if there is none) or the
 * fragment itself, as a provider function.
 */
package app.bravalor

import com.dralatia.library.view.bravalor.AllClubsFragment

class FragmentProvider(
    private val fragment: AllClubsFragment,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.getArguments()
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
