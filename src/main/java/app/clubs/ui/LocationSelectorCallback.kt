/*
 * A single-argument callback for LocationSelectorModalActivity whose kind decides what the value
 * is. It can be a flag that flips the view to its second page, a list for the multi-type adapter,
 * a country list for the row adapter, or an error shown in a dialog. It can also be a chosen
 * option, which is saved as the leaderboard location before the activity finishes with RESULT_OK.
 */
package app.clubs.ui

import android.app.Activity
import app.model.AllCountry
import app.model.Country
import app.model.CountryLeaderboardLocation
import app.model.ParcelableComparable as CountryOption
import app.model.GlobalLeaderboardLocation
import app.ui5.ResourceMappers
import app.wifi.RequestHelpers
import com.dralatia.library.view.activities.LocationSelectorModalActivity

class LocationSelectorCallback(
    private val activity: LocationSelectorModalActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> with(activity) {
                // A false flag leaves the current page as it is.
                if (obj as Boolean) {
                    (binding)?.apply {
                        flipperView.displayedChild = 1
                        // The switch and its shuttle move to index 1 so that they match the
                        // flipper's page.
                        switchView.position = 1
                        switchView.moveShuttle(1, false, false)
                    }
                }
            }
            1 -> with(activity) {
                multiTypeAdapter?.submitList(obj as List<Any>)
            }
            2 -> with(activity) {
                val list = obj as List<Country>
                rowAdapter?.submitList(list)
            }
            3 -> RequestHelpers.showErrorDialogForActivity(
                activity, obj as Throwable
            )
            else -> with(activity) {
                with(viewModel) {
                    // AllCountry becomes a global location with no country, and Country becomes a
                    // location with its code. Any other option throws.
                    val loc = when (val option = obj as CountryOption) {
                        is AllCountry -> GlobalLeaderboardLocation(null)
                        is Country -> CountryLeaderboardLocation(option.countryCode)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    location = null
                    loc.saveLeaderboardLocation(preferences.store.preferences)
                    // The result is set before finish so that the caller receives RESULT_OK.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }
    }
}
