/*
 * Handles a clicked list item by opening a LicenceFragment for it and placing the item in the
 * fragment's arguments under the key for its kind. The type given at construction decides which
 * kind of item invoke expects. Each click replaces the contents of container_core in a transaction
 * added to the back stack, so pressing back returns to the list.
 */
package app.licenses

import androidx.fragment.app.Fragment
import app.io.coroutine.LicenceMetadata
import androidx.core.os.bundleOf
import com.dralatia.library.R

/** Opens a [LicenceFragment] for the clicked item on top of the back stack. */
class LicenceItemClickHandler(
    private val activity: ServiceContainer,
    private val type: Int,
) : (Any) -> Unit {
    /**
     * A mismatched item throws ClassCastException at the cast; any type other than TYPE_DEPENDENCY
     * is treated as a licence.
     */
    override fun invoke(item: Any) {
        when (type) {
            TYPE_DEPENDENCY -> {
                item as StringDependency
                val transaction = activity.parentFragmentManager.beginTransaction()
                transaction.addToBackStack(null)
                val fragment: Fragment = LicenceFragment().apply {
                    arguments = bundleOf(ARG_STRING_DEPENDENCY to item)
                }
                transaction.replace(R.id.container_core, fragment, null)
                transaction.commit()
            }

            else -> {
                item as LicenceMetadata

                val transaction = activity.parentFragmentManager.beginTransaction()
                transaction.addToBackStack(null)
                val fragment: Fragment = LicenceFragment().apply {
                    arguments = bundleOf(ARG_LICENCE_METADATA to item)
                }
                transaction.replace(R.id.container_core, fragment, null)
                transaction.commit()
            }
        }
    }

    companion object {
        const val TYPE_DEPENDENCY = 0
        const val TYPE_LICENCE = 1
    }
}
