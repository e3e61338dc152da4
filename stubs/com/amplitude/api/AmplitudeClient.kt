// Stand-in for com.amplitude.api.AmplitudeClient: an analytics client. Amplitude is an outside
// service: the client keeps its key, user and device id, and queues the events it is given, which
// nothing uploads.
package com.amplitude.api

import android.app.Application
import android.content.Context
import org.json.JSONObject
import java.util.UUID

class AmplitudeClient internal constructor(val instanceName: String) {
    var apiKey: String? = null; private set
    var userId: String? = null; private set
    var deviceId: String = UUID.randomUUID().toString(); private set
    var isInForegroundTracking = false; private set

    @JvmOverloads
    fun initialize(context: Context, apiKey: String?, userId: String? = null): AmplitudeClient {
        this.apiKey = apiKey
        if (userId != null) this.userId = userId
        return this
    }

    fun enableForegroundTracking(app: Application): AmplitudeClient {
        isInForegroundTracking = true
        return this
    }

    fun setUserId(userId: String?): AmplitudeClient {
        this.userId = userId
        return this
    }

    fun regenerateDeviceId() {
        deviceId = UUID.randomUUID().toString()
    }

    fun identify(identify: Identify?) {}

    /** The logged events (name and properties), oldest first, as the client keeps them until an upload. */
    val unsentEvents: MutableList<Pair<String, JSONObject?>> = java.util.Collections.synchronizedList(ArrayList())

    @JvmOverloads
    fun logEvent(eventType: String, eventProperties: JSONObject? = null, outOfSession: Boolean = false) {
        unsentEvents.add(eventType to eventProperties)
    }
}
