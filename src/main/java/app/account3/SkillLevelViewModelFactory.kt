/*
 * ViewModel holding the user repository and analytics tracker that DistanceUpdateLambda reads.
 */
package app.account3

import analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.account.UserRepository

class SkillLevelViewModelFactory(
    val repository: UserRepository,
    val tracker: AnalyticsTracker
) : ViewModel()
