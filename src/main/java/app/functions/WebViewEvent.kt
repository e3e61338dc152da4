package app.functions

/** What a page in a ListenerWebView reports to its owner (VideoReadyBridge): its video is ready to play. */
enum class WebViewEvent { VIDEO_READY }
