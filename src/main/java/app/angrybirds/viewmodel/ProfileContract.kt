package app.angrybirds.viewmodel

import app.community.CommunityProfile
import app.model.PlayerProfile
import app.mvi.UiEffect
import app.mvi.ViewState

/**
 * A player's profile page: the player's name (the page's subtitle), how many follow them and whom
 * they follow, their skill, and whether the signed-in player follows them (null while the
 * community is off or the follow lists failed to load: the page then has no follow button).
 * [loaded] turns true with the first profile from the back end.
 */
data class ProfileState(
    val subtitle: String,
    val followers: Int,
    val following: Int,
    val loaded: Boolean,
    val skill: PlayerProfile?,
    val followed: Boolean?,
) : ViewState

/** The profile page's state under the name its view model gives it. */
typealias AngryBirdsScreenState = ProfileState

/** What reaches the profile page's view model: its own loads, and the page's taps ([ProfileIntent]). */
sealed interface Callback : app.mvi.Callback {
    /** Fetch the player's profile and the follow state again. */
    object LoadScoreboard : Callback

    object Nothing : Callback
}

/** The profile page's taps. */
sealed interface ProfileIntent : Callback {
    object ClickBack : ProfileIntent

    /** Follow the player, or unfollow a followed one. */
    object ClickFollow : ProfileIntent
}

sealed interface ProfileEffect : UiEffect {
    object NavigateBack : ProfileEffect
}

/** The player whose profile the page shows. */
data class ClubItem(val userId: String)

/**
 * The page's state from the player's profile and the community value: the result of asking whether
 * the signed-in player follows them, or null while the community is off.
 */
fun CommunityProfile.toScreenState(community: Any?): ProfileState = ProfileState(
    subtitle = name,
    followers = followers.size,
    following = following.size,
    loaded = true,
    skill = skill,
    followed = (community as? Result<*>)?.getOrNull() as? Boolean,
)
