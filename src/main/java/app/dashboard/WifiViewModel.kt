package app.dashboard

import analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel

/**
 * The view model of the range Wi-Fi screen (WiFiConnectorActivity): the screen and its buttons
 * report the connect prompt, the retry and the connection to its tracker.
 */
class WifiViewModel(val tracker: AnalyticsTracker) : ViewModel()
