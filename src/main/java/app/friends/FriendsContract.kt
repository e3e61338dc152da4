package app.friends

import android.os.Bundle
import androidx.navigation.NavDirections
import app.follow.FollowState
import app.follow.Follower
import app.mvi.Callback
import app.mvi.UiEffect
import com.dralatia.library.R

/** The friends screen shows the follow lists. */
typealias FriendsState = FollowState

/** What the player does on the friends screen. */
sealed interface FriendsIntent : Callback

/** A tap on a player's row. */
data class OnCardClicked(val card: Follower) : FriendsIntent

/** A tap on a player's follow / following button. */
data class OnFollowClicked(val card: Follower) : FriendsIntent

/** What the friends screen does in answer. */
sealed interface FriendsEffect : UiEffect

/** Leave the screen. */
object NavigateBack : FriendsEffect

/** Open the tapped player's profile. */
data class OpenProfile(val card: Follower) : FriendsEffect

/** The friends screen's action to a player's profile, with the player's id. */
data class ViewProfile(val profileId: String) : NavDirections {
    override val actionId: Int get() = R.id.action_friends_to_playerProfile
    override val arguments: Bundle get() = Bundle().apply { putString("userId", profileId) }
}
