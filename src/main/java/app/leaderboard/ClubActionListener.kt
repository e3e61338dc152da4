/*
 * Handles touch releases on club list items by switching on an integer tag. One tag opens a delete
 * confirmation dialog for a club, and each of the other branches passes the touched item to a
 * listener held by the owner. The owner and config are untyped and cast per branch, so each
 * creator must pair a tag with matching owner and config types or the cast throws on release.
 */
package app.leaderboard

import android.view.MotionEvent
import android.view.View
import app.dialog.DialogConfig
import app.dralatia.mappers.ClubMenuItem
import app.ui6.TouchFeedbackListener
import app.ui7.FragmentLauncher
import com.dralatia.library.service.api.stats.models.ClubType

/**
 * Touch listener shared by several club list items; [tag] selects which action runs.
 */
class ClubActionListener(val owner: Any, val tag: Int, val config: Any) : TouchFeedbackListener() {
    /**
     * Tags 2 and 3 are tested only after the catch-all branch has excluded them, so any tag
     * outside 0 to 3, such as 4, takes the menu item path.
     */
    override fun onTouchReleased(v: View, event: MotionEvent) {
        if (tag == 1) {
            val frag = (owner as DrillFragment).fragment
            val clubRecord = config as ClubListItem
            val club = clubRecord.club
            // The club is stored on the fragment before the dialog opens, because the dialog
            // config is built with a null payload.
            frag.selectedClub = club
            val title = frag.getString(R.string.delete_club_title)
            val message = frag.getString(R.string.delete_club_message, "<b>${club.displayName}</b>")
            val positive = frag.getString(R.string.delete_club_positive)
            val negative = frag.getString(R.string.delete_club_negative)
            val config = DialogConfig(title, message, positive, negative, R.drawable.ic_delete_bin,
                requestKey = "DeleteClubKey", payload = null
            )
            val dialog = FragmentLauncher.newInstance(config)
            dialog.p0(frag.q(), "DeleteClubTag")
        } else if (tag == 0) {
            val holder = owner as ClubTypeViewHolder
            val clubType = config as ClubType
            holder.onClubTypeSelected(clubType)
        } else if (tag != 3 && tag != 2) {
            val frag = owner as ClubTypeSelector
            val item = config as ClubMenuItem
            frag.mListener.onMenuItemSelected(frag.b(), item)
        } else if (tag == 3) {
            val holder = owner as ClubSelectionBinder
            val item = config as ClubSelectionListener
            holder.mListener.onSelected(holder.b(), item)
        } else if (tag == 2) {
            val holder = owner as ClubItemBinder
            val item = config as ClubClickListener
            holder.mListener.onClubClick(holder.b(), item)
        }
    }
}
