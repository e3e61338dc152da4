package app.friends

import androidx.lifecycle.viewModelScope
import app.community.CommunityRepository
import app.community.Friend
import app.follow.FollowState
import app.follow.Follower
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The friends screen: loads the signed-in player's follow lists, follows or unfollows the player
 * whose button is tapped and loads the lists again, and opens a tapped player's profile. A failed
 * call leaves the lists as they were.
 */
class FriendsViewModel(private val repository: CommunityRepository) :
    ViewModelBase<FriendsState, FriendsIntent, FriendsEffect>() {

    private val lists = MutableStateFlow(FollowState())

    override val state: StateFlow<FriendsState> get() = lists

    init {
        viewModelScope.launch { load() }
    }

    override suspend fun handleAction(action: FriendsIntent) {
        when (action) {
            is OnCardClicked -> sendEffect(OpenProfile(action.card))
            is OnFollowClicked -> {
                runCatching { repository.update(action.card.profileId) }
                load()
            }
        }
    }

    private suspend fun load() {
        runCatching { repository.fetch() }.onSuccess { list ->
            @Suppress("UNCHECKED_CAST") val followers = list.followers as List<Friend>
            @Suppress("UNCHECKED_CAST") val following = list.following as List<Friend>
            val followed = following.map { it.userId }.toSet()
            lists.value = FollowState(
                followers = followers.map { Follower(it.userId, it.name, it.userId in followed) },
                following = following.map { Follower(it.userId, it.name, true) }
            )
        }
    }
}
