/*
 * A no-argument supplier that returns activity.g() for kind 0, activity.j() for kind 1 and
 * activity.h() for any other kind.
 */
package app.clubs.ui

import com.dralatia.library.view.activities.LocationSelectorModalActivity

class LocationSelectorSupplier(
    private val activity: LocationSelectorModalActivity,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.g()
            1 -> activity.j()
            else -> activity.h()
        }
    }
}
