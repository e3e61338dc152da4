package app.follow

import app.mvi.ViewState

/** A player in one of the follow lists, and whether the signed-in player follows them. */
data class Follower(
    val profileId: String,
    val name: String,
    val isFollowing: Boolean
)

/** The follow screen's two tabs. */
enum class FollowTab { Following, Followers }

/** The players who follow the signed-in player, and the players they follow. */
data class FollowState(
    val followers: List<Follower> = emptyList(),
    val following: List<Follower> = emptyList()
) : ViewState
