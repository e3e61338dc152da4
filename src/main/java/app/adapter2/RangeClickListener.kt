/*
 * Routes a view click to one of six actions picked by kind, casting owner, item and component to
 * the types that branch expects. The branches open a leaderboard group picker, submit a sign-up,
 * toggle sound, handle an action item, or launch a binder update on the view's lifecycle owner.
 * Objects of the wrong type for a kind throw ClassCastException only when the click happens.
 */
package app.adapter2

import android.media.MediaPlayer
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import app.actions.handleItemClick
import app.databinding.CustomRangeItemBinding
import app.databinding.FragmentSignUpWithEmailBinding
import app.databinding.ItemRangeStateBinding
import app.dialog.NumberPickerDialog
import app.dialogs.SelectionHandler
import app.wifi.RequestHelpers
import app.itemlist.ActionItemAdapter
import app.items.ActionItem
import app.dralatia.mappers.LeaderboardGroup
import app.rangeflow.collectState
import app.model.Range
import app.signup.submitSignUp
import app.status.RangeStatus
import app.core3.ExecutorTask
import com.google.android.material.button.MaterialButton
import com.dralatia.library.R
import com.dralatia.library.view.activities.CheckOutGamesActivity
import com.dralatia.library.view.customViews.LeaderboardGroupView
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment
import kotlinx.coroutines.launch

/**
 * Click listener whose action is selected by [kind].
 */
class RangeClickListener(
    val owner : Any,
    val item : Any,
    val component : Any,
    val kind : Int
) : View.OnClickListener {
    override fun onClick(view : View) {
        when(kind) {

            // Opens a picker listing every LeaderboardGroup title, headed by the current group's
            // title, and passes it an ExecutorTask built from the group view and component.
            2 -> {

                val groupView = owner as LeaderboardGroupView

                val group = groupView.leaderboardGroup

                val header = groupView.context.getString(group.titleRes)

                val listContext = groupView.context

                NumberPickerDialog(
                    header,
                    LeaderboardGroup.values().map{listContext.getString(it.titleRes)},
                    ExecutorTask(12, groupView ,
                        component,false)).p0(item as C2.Z_2,"dialog")
            }

            // Runs the suspending sign-up submission in the fragment's lifecycleScope, so it is
            // cancelled when that lifecycle is destroyed.
            3 -> {

                val fragment = owner as SignUpWithEmailFragment

                val scope = fragment.lifecycleScope
                val button = component as MaterialButton
                val binding = item as FragmentSignUpWithEmailBinding

                scope.launch {
                    submitSignUp(fragment,binding,button)
                }
            }

            1 -> {

                val activity = owner as CheckOutGamesActivity

                val icon : Int
                val volume : Float

                // While autoPlay is true the click mutes the player (volume 0) and shows the mute
                // icon; otherwise it restores volume 1 and shows the unmute icon.
                if(activity.autoPlay) {
                    icon = R.drawable.img_mute_sound
                    volume = 0f
                } else {
                    icon = R.drawable.img_unmute_sound
                    volume = 1f
                }

                (item as AppCompatImageView).setImageResource(icon)

                (component as MediaPlayer).setVolume(volume,volume)

                // Flipped last so that the branch above reads the value from before this click.
                activity.autoPlay = !activity.autoPlay
            }

            4 -> {
                handleItemClick(
                    owner as ActionItemAdapter,
                    item as ActionItem,
                    component as SelectionHandler)
            }

            // If no lifecycle owner is found for the card's root view, the click does nothing;
            // otherwise the range is emitted into the binder from a coroutine.
            0 -> {

                val scope = RequestHelpers.findViewLifecycleOwner((owner as CustomRangeItemBinding).root)

                if (scope != null) {
                    val holder = item as ListItemBinder
                    val range = component as Range
                    scope.launch {
                        loadCard(holder, range)
                    }
                }
            }

            else -> {

                // Same lookup for a state row; when an owner exists, collectState runs for the
                // holder and the RangeStatus.
                val scope = RequestHelpers.findViewLifecycleOwner((owner as ItemRangeStateBinding).root)

                if (scope != null) {
                    val holder = item as ListItemBinder
                    val state = component as RangeStatus
                    scope.a {
                        collectState(holder, state)
                    }
                }
            }
        }
    }
}
