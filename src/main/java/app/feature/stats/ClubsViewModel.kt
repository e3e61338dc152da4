/*
 * Gives the club loaders and collectors their repository and analytics tracker.
 */
package app.feature.stats

import androidx.lifecycle.ViewModel
import analytics3.AnalyticsTracker
import app.course.StatsRepository

class ClubsViewModel(val repository: StatsRepository, val tracker: AnalyticsTracker) : ViewModel()
