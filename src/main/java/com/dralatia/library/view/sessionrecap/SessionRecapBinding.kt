/*
 * Holds the session recap page's views, each found once from the inflated layout; the private
 * constructor leaves [inflate] as the only way to build one, and the fragment reads these fields
 * to fill the page.
 */
package com.dralatia.library.view.sessionrecap

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R

/** The session recap page's views (layout fragment_session_recap): its header, its stats and its game-mode cards. */
class SessionRecapBinding private constructor(private val rootView: ScrollView) : ViewBinding {
    val rangeName: TextView = rootView.findViewById(R.id.recap_range_name)
    val timePlayed: TextView = rootView.findViewById(R.id.recap_time_played)
    val stats: TextView = rootView.findViewById(R.id.recap_stats)
    val longestShotInfo: ImageView = rootView.findViewById(R.id.recap_longest_shot_info)
    val cards: LinearLayout = rootView.findViewById(R.id.recap_cards)

    override fun getRoot(): ScrollView = rootView

    companion object {
        /**
         * Inflates with no parent, and the cast throws a ClassCastException if the layout's root
         * is not a ScrollView.
         */
        fun inflate(inflater: LayoutInflater) =
            SessionRecapBinding(inflater.inflate(R.layout.fragment_session_recap, null, false) as ScrollView)
    }
}
