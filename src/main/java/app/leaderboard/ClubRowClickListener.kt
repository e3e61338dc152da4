package app.leaderboard

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dralatia.library.R

/**
 * A tap on a bag row (DispatchingClickListener's case for ClubAdapter) opens the club's details, titled
 * with its name; a destination the graph can't reach from here is reported, not thrown.
 */
class ClubRowClickListener(private val adapter: ClubAdapter, private val item: ClubListItem) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = adapter.fragment
        val club = item.club
        try {
            val bundle = Bundle()
            bundle.putString("title", club.displayName)
            bundle.putString("clubId", club.guid)
            bundle.putBoolean("allowEdit", fragment.preferencesViewModel.allowEdit)
            fragment.findNavController().navigate(R.id.action_allClubsFragment_to_clubDetailFragment, bundle, null)
        } catch (e: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
