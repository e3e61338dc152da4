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
    val repository: MultiTypeHolder,
    private val location: UserRepository,
    private val systemRepository: ServiceRepository,
    private val dispatcher: RemoteClubApi
) :
    ViewModel() {
    /** The course lists' source: its executor runs the course queries, its settings flow gives the virtual courses. */
    val courseRepository: ServiceRepository get() = systemRepository
    /** The settings store the picks are saved in, under the names the course picker's pieces call it. */
    val settingsRepository: MultiTypeHolder get() = repository
    val primary: MultiTypeHolder get() = repository
    /** The player's settings (the distance unit the closest-to-pin rows show). */
    val userSession: UserRepository get() = location
}
