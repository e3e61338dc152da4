package app.config

import android.content.Context
import app.wifi.RequestHelpers

/** The back end's address: the manifest meta-data base_url, which ends with a slash; auth_url is the sign-in server's (https). */
class ServerUrlProvider(context: Context) {
    val baseUrl: String = RequestHelpers.getBaseUrl(context)!!
    val authUrl: String = RequestHelpers.run { context.getMetaDataString("auth_url") }!!
}
