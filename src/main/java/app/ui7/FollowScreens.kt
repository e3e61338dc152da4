/*
 * FollowScreens renders a follow screen with Compose functions kept in its companion object.
 * followContent hands off to followList. followList holds the selected tab in remembered state,
 * picks the matching list from FollowState and its header label, and draws each entry with
 * followerRow. Both tap callbacks pass down unchanged to every row, so these functions only report
 * taps and never change follower data themselves. The class also declares one abstract method that
 * subclasses must implement.
 */
package app.ui7

import android.graphics.Matrix
import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.sp
import app.components.ScrollableList
import app.follow.FollowState
import app.follow.FollowTab
import app.follow.Follower
import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import app.segmented.SegmentedButtonDarkColors
import app.textstyles.HeaderStyles
import app.theme.BackgroundColors
import app.theme.Spacing
import app.theme.TextColors
import app.ui5.PrimaryButton

abstract class FollowScreens {

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * Draws a row for a given follower with a follow/following button;
         * tapping the row reports the follower to [onFriendTap].
         */
        @Composable
        fun followerRow(
            follower: Follower,
            onFriendTap: (Follower) -> Unit,
            onFollowTap: (Follower) -> Unit
        ) {
            // The clickable Box wraps the whole row, so a tap anywhere outside the button goes to
            // onFriendTap, while the button sends its own click to onFollowTap.
            Box(
                Modifier
                    .background(BackgroundColors.item, RectangleShape)
                    .clickable { onFriendTap(follower) }
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.content),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1f gives the name all width left after the button, which keeps the
                    // button at the right edge.
                    Text(
                        text = follower.name,
                        modifier = Modifier.weight(1f),
                        fontSize = 16.sp,
                    )
                    // One flag sets both the button label and its style: a followed player shows
                    // an outlined "Following" button, any other player a secondary "Follow"
                    // button.
                    val s = follower.isFollowing
                    PrimaryButton(
                        text = if (s) "Following" else "Follow",
                        variant = if (s) {
                            ButtonVariant.Outlined
                        } else {
                            ButtonVariant.Secondary
                        },
                        size = ButtonSize.XSmall,
                        onClick = { onFollowTap(follower) })
                }
            }
        }

        /**
         * Shows a tab selector between followers and followed players, a header with the
         * count and the list of the selected tab.
         */
        @Composable
        fun followList(state: FollowState, onFriendTap: (Follower) -> Unit, onFollowTap: (Follower) -> Unit) {
            // The screen opens on the Following tab. Plain remember keeps the choice across
            // recompositions but not when the composable leaves the composition.
            val flag = remember { mutableStateOf(FollowTab.Following) }
            // Destructuring the pair keeps the list and its label in step, so the header count
            // always matches the rows shown below it.
            val (list, label) = when (flag.value) {
                FollowTab.Followers -> state.followers to "Players who follow you"
                FollowTab.Following -> state.following to "Players you are following"
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(BackgroundColors.base, RectangleShape)
            ) {
                Box(Modifier.background(BackgroundColors.header, RectangleShape)) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(Spacing.content)
                    ) {
                        // Tab order must match both index mappings: index 0 is Following and index
                        // 1 is Followers. onSelect maps every index other than 0 to Followers, so
                        // reordering or adding tabs means updating the two mappings together.
                        CourseScaffold(
                            tabs = listOf("Following", "Followers"),
                            selectedIndex = when (flag.value) {
                                FollowTab.Following -> 0
                                FollowTab.Followers -> 1
                            },
                            colors = SegmentedButtonDarkColors.darkColors,
                            modifier = Modifier.fillMaxWidth(),
                            onSelect = {
                                flag.value = if (it == 0) FollowTab.Following else FollowTab.Followers
                            }
                        )
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.content)
                        .padding(top = Spacing.content)
                        .padding(bottom = Spacing.section),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label and count are joined and then uppercased. For example, three
                    // followers on the Followers tab give "PLAYERS WHO FOLLOW YOU - 3".
                    Text(
                        text = "$label - ${list.size}".uppercase(),
                        modifier = Modifier.weight(1f),
                        color = TextColors.primary,
                        style = HeaderStyles.caption
                    )
                }

                // Rows are emitted in list order with no key, so Compose tracks each row by its
                // position in the list.
                ScrollableList {
                    items(list) { follower ->
                        followerRow(follower, onFriendTap, onFollowTap)
                    }
                }
            }
        }

        /**
         * Entry point for the follow screen content.
         */
        @Composable
        fun followContent(
            state: FollowState,
            onFriendTap: (Follower) -> Unit,
            onFollowTap: (Follower) -> Unit
        ) {
            // Forwards both callbacks unchanged, so callers get the same tap reports as they would
            // from calling followList directly.
            followList(state, onFriendTap, onFollowTap)
        }
    }

    /**
     * Concrete subclasses must implement this with the given matrix, bounds, size, offsets and
     * factors. None of the composables in the companion call it.
     */
    abstract fun transform(
        matrix: Matrix,
        bounds: Rect,
        width: Int,
        height: Int,
        offsetX: Float,
        offsetY: Float,
        factorX: Float,
        factorY: Float
    )
}
