package app.licenses

import C2.A_2
import C2.a_2
import app.io.coroutine.LicenceMetadata
import app.ui5.D5_2

/** Opens a [LicenceFragment] for the clicked item on top of the back stack. */
class LicenceItemClickHandler(
    private val activity: ServiceContainer,
    private val type: Int,
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        // type picks the argument key, so LicenceFragment reads back the matching Parcelable.
        when (type) {
            TYPE_DEPENDENCY -> {
                // An item of the wrong class throws ClassCastException before any transaction is
                // built.
                item as StringDependency
                val transaction = a_2(activity.u())
                transaction.c(null)
                val fragment: A_2 = LicenceFragment().apply {
                    i0(D5_2.g(ARG_STRING_DEPENDENCY to item))
                }
                transaction.j(R.id.container_core, fragment, null)
                transaction.f()
            }

            else -> {
                // An item of the wrong class throws ClassCastException here, so no fragment is
                // added.
                item as LicenceMetadata

                val transaction = a_2(activity.u())
                transaction.c(null)
                val fragment: A_2 = LicenceFragment().apply {
                    i0(D5_2.g(ARG_LICENCE_METADATA to item))
                }
                transaction.j(R.id.container_core, fragment, null)
                transaction.f()
            }
        }
    }

    companion object {
        const val TYPE_DEPENDENCY = 0
        const val TYPE_LICENCE = 1
    }
}
