/*
 * A ViewModel with no logic; loadAccount and refreshAccount use its repository and tracker.
 */
package app.account3

import androidx.lifecycle.ViewModel
import app.account.UserRepository
import analytics3.AnalyticsTracker

class ProfileViewModel(
    val repository: UserRepository,
    val tracker: AnalyticsTracker
) : ViewModel() {

}
