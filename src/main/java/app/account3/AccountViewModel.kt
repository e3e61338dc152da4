/*
 * An empty ViewModel that only holds a user repository and an analytics tracker for the functions
 * that use it.
 */
package app.account3

import androidx.lifecycle.ViewModel
import app.account.UserRepository
import analytics3.AnalyticsTracker

class AccountViewModel(
    val repository: UserRepository,
    val tracker: AnalyticsTracker
) : ViewModel() {

}
