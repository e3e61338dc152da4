package app.functions

import callbacks.EventCallback

/**
 * The owner side of a ListenerWebView: the page's events (VideoReadyBridge) go to [host]'s
 * callback while one is set, and are dropped otherwise.
 */
class WebViewListener(@JvmField val host: WebViewHost)

/** Holds the callback that a ListenerWebView's page events reach; none by default. */
class WebViewHost(@JvmField var callback: EventCallback? = null)
