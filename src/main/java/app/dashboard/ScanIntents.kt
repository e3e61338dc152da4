package app.dashboard

/** The scanner restarts: loading and processing again (as after a handshake link). */
object ReloadScan : ScreenIntent

/** The scanner has begun to process a frame. */
object ProcessingStarted : ScreenIntent

/** The scanner as it opens without a launch link (ScanQrIntentCoroutine): the same as [ReloadScan]. */
typealias DefaultScreenIntent = ReloadScan
