/*
 * Asks the club detail screen to load its data by sending LoadClubDetailAction.
 */
package app.gamestats

import app.feature.stats.LoadClubDetailAction
import com.dralatia.library.view.fragments.stats.ClubDetailFragment

suspend fun ClubDetailFragment.loadClubDetail() {
    sendIntent(LoadClubDetailAction)
}
