package app.wifi

/** The app's request headers for a web page it opens ([RequestHelpers.buildHeaders] under the name the FAQ page calls it). */
fun getAPIHeaders(appID: String, language: String): Map<String, String> = RequestHelpers.buildHeaders(appID, language)
