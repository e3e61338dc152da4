package app.dispatch

/**
 * The GDO sign-in web client's host: what the app's component gives the view that shows the
 * sign-in page (GDOLayout). AuthWebViewClient keeps it; nothing reads it further.
 */
class ClientFactory(val component: Any)
