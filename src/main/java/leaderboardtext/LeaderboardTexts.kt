package leaderboardtext

import android.content.Context
import app.dralatia.mappers.LeaderboardGroup
import com.dralatia.library.R

/*
 * The texts of the leaderboard feedback card (LeaderboardFeedbackView) for the groups a player's
 * birth year and gender put them in.
 */

/** The card's headline. */
fun Collection<LeaderboardGroup>.headlineString(context: Context): String =
    context.getString(R.string.leaderboard_feedback_headline)

/** The groups' names, in order, one after another. */
fun Collection<LeaderboardGroup>.resultsString(context: Context): String =
    joinToString(", ") { context.getString(it.titleRes) }
