package app.leaderboard

import android.view.MotionEvent
import android.view.View
import app.dialog.DialogConfig
import app.ui6.TouchFeedbackListener
import app.ui7.FragmentLauncher
import com.dralatia.library.R

/**
 * A bag row's delete button (ClubActionListener's case for ClubAdapter): the club is kept on the page,
 * whose "DeleteClubKey" result removes it once the player confirms.
 */
class ClubDeleteTouchListener(private val adapter: ClubAdapter, private val item: ClubListItem) : TouchFeedbackListener() {
    override fun onTouchReleased(v: View, event: MotionEvent) {
        val frag = adapter.fragment
        val club = item.club
        frag.selectedClub = club
        val config = DialogConfig(
            frag.getString(R.string.delete_club_title),
            frag.getString(R.string.delete_club_message, "<b>${club.displayName}</b>"),
            frag.getString(R.string.delete_club_positive),
            frag.getString(R.string.delete_club_negative),
            R.drawable.ic_delete_bin,
            requestKey = "DeleteClubKey",
        )
        FragmentLauncher.newInstance(config).show(frag.childFragmentManager, "DeleteClubTag")
    }
}
