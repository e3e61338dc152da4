package app.dashboard

/**
 * The view model of the range Wi-Fi screen (WiFiConnectorActivity) is the app's TrackerViewModel
 * (rule 1: both only hold the tracker that the screen and its buttons report to).
 */
typealias WifiViewModel = TrackerViewModel
