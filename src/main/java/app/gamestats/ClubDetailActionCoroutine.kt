/*
 * Sends a configuration to the club detail screen, wrapped in SetConfigurationAction, through the
 * fragment's sendIntent.
 */
package app.gamestats

import app.feature.stats.ClubDetailConfiguration
import app.feature.stats.SetConfigurationAction
import com.dralatia.library.view.fragments.stats.ClubDetailFragment

suspend fun ClubDetailFragment.applyConfiguration(configuration: ClubDetailConfiguration) {
    sendIntent(SetConfigurationAction(configuration))
}
