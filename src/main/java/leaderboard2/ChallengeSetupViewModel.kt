package leaderboard2

import androidx.lifecycle.ViewModel
import app.account.UserRepository
import app.data.LeaderboardRepository as MultiTypeHolder
import app.course.ServiceRepository
import app.syntax.RemoteClubApi

/**
 * Being a ViewModel, instances survive configuration changes for as long as their owner's scope
 * lasts.
 */
class ChallengeSetupViewModel(
    private val repository: MultiTypeHolder,
    private val location: UserRepository,
    private val systemRepository: ServiceRepository,
    private val dispatcher: RemoteClubApi
) :
    ViewModel() {
}
