/*
 * A card that shows a headline and a results text summarising a collection of leaderboard groups.
 * The constructor inflates its content and throws at once unless the image and both text views
 * exist. setLeaderboardGroups then writes both texts, which headlineString and resultsString build
 * from the whole collection.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import holders.ViewBindingHolder
import leaderboardtext.headlineString
import leaderboardtext.resultsString
import app.dralatia.mappers.LeaderboardGroup
import androidx.viewbinding.ViewBindings

/**
 * The LeaderboardFeedbackView is a card view showing texts that describe a collection of leaderboard groups.
 */
class LeaderboardFeedbackView : CardView {

    /**
     * The type is nullable, but the field is always set after construction, because the
     * constructor throws rather than leave it null.
     */
    private val binding: ViewBindingHolder?

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(2131558776, this)

        // Checks the image, then the results text, then the headline text; missingId ends on the
        // first view that is missing.
        var missingId = 2131362490
        var holder: ViewBindingHolder? = null
        if (ViewBindings.findChildViewById<ImageView>(this, missingId) != null) {
            missingId = 2131362577
            val resultsView = ViewBindings.findChildViewById<TextView>(this, missingId)
            if (resultsView != null) {
                missingId = 2131363127
                val headlineView = ViewBindings.findChildViewById<TextView>(this, missingId)
                if (headlineView != null) {
                    // The image only has to exist; the holder does not keep it.
                    holder = ViewBindingHolder(this, resultsView, headlineView, 22)
                }
            }
        }
        binding = holder ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(missingId)
        )
    }

    fun setLeaderboardGroups(leaderboardGroups: Collection<out LeaderboardGroup>) {
        // Inside run, this is the holder, so the view's own context is named explicitly for
        // building the strings.
        binding?.run {
            (secondaryView as TextView).text =
                leaderboardGroups.headlineString(this@LeaderboardFeedbackView.context)
            (primaryView as TextView).text =
                leaderboardGroups.resultsString(this@LeaderboardFeedbackView.context)
        }
    }


}
