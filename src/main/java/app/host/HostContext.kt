package app.host

/** The activity a screen runs in, as the range picker names it. */
typealias HostContext = android.app.Activity
