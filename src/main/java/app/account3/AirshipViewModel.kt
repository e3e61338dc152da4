/*
 * A ViewModel with no logic of its own; it exposes the repository, tracker and both helpers so
 * updateLocale can reach them.
 */
package app.account3

import androidx.lifecycle.ViewModel
import app.account.UserRepository
import analytics3.AnalyticsTracker
import app.airship.AirshipHelper
import app.airship.PushHelper

class AirshipViewModel(
    val repository: UserRepository,
    val tracker: AnalyticsTracker,
    val airshipHelper: AirshipHelper,
    val pushHelper: PushHelper
) : ViewModel() {

}
