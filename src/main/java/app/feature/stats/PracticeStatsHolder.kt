/*
 * A ViewModel exposing the stats repository and tracker that ClubsLoadJob and SessionSaveJob read.
 */
package app.feature.stats

import analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.course.StatsRepository

internal class PracticeStatsHolder(
    val statsRepository: StatsRepository,
    val tracker: AnalyticsTracker
) : ViewModel()
