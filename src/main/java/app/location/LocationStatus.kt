package app.location

/** The range details' name for the device location state (app.wifi.BaseMeasure). */
typealias LocationStatus = app.wifi.BaseMeasure
