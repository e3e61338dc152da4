/*
 * ViewModel exposing the user repository and the club repository that RangeFlowCollector reads.
 */
package app.map.leaderboard

import androidx.lifecycle.ViewModel
import app.account.UserRepository
import app.course.UserClubRepository

class RangeViewModel(
        val settings: UserRepository,
        val rangeRepository: UserClubRepository
) : ViewModel()
