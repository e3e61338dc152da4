package app.clubs.ui

import android.app.Activity
import app.model.AllCountry
import app.model.Country
import app.model.CountryLeaderboardLocation
import app.model.CountryOption
import app.model.GlobalLeaderboardLocation
import app.ui5.ResourceMappers
import app.wifi.RequestHelpers
import com.dralatia.library.view.activities.LocationSelectorModalActivity

/**
 * kind picks the branch and the type obj is cast to: 0 Boolean, 1 List, 2 List<Country>, 3
 * Throwable, any other CountryOption.
 */
class LocationSelectorCallback(
    private val activity: LocationSelectorModalActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> with(activity) {
                // The flipper and the switch are both set to index 1 so they stay in step.
                if (obj as Boolean) {
                    (binding)?.apply {
                        viewFlipper.displayedChild = 1
                        typeSwitch.position = 1
                        typeSwitch.moveShuttle(1, false, false)
                    }
                }
            }
            1 -> with(activity) {
                typeAdapter?.submitList(ResourceMappers.toDisplayItems(obj as List<*>, activity))
            }
            2 -> with(activity) {
                val list = obj as List<Country>
                countryAdapter?.submitList(list)
            }
            3 -> RequestHelpers.showErrorDialogForActivity(
                activity, obj as Throwable
            )
            else -> with(activity) {
                with(viewModel) {
                    // AllCountry maps to a global location with no code, and Country maps to its
                    // countryCode.
                    val loc = when (val option = obj as CountryOption) {
                        is AllCountry -> GlobalLeaderboardLocation(null)
                        is Country -> CountryLeaderboardLocation(option.countryCode)
                    }
                    selectedLocation = null
                    // Saved before RESULT_OK and finish, so the caller can read the new location
                    // when it gets the result.
                    loc.saveLeaderboardLocation(settingsHolder.store.preferences)
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }
    }
}
