/*
 * ViewModel whose only content is a public AnalyticsTracker field.
 */
package app.dashboard

import analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel

class TrackerViewModel(
    val tracker: AnalyticsTracker
) : ViewModel()
