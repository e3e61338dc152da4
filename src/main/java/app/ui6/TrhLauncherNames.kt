package app.ui6

/** The name GoToTRH's effects give the range player's launch configuration. */
typealias TrhLauncherConfiguration = TRHLauncherConfiguration
