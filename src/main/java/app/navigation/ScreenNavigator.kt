package app.navigation

/** ScanViewModel's name for the navigator the app's view models are given. */
typealias ScreenNavigator = Navigator
