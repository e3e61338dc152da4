/*
 * Returns the activity's default ViewModel factory for which 0, its ViewModelStore for 1, and its
 * default creation extras for any other value.
 */
package app.clubs.ui

import com.dralatia.library.view.activities.GlobalTournamentScoreboardActivity

class GlobalTournamentGetterAction(val activity: GlobalTournamentScoreboardActivity, val which: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (which) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
