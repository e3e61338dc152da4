/*
 * Turns a JSON object into one of three schedule kinds, chosen by matching its "type" string
 * against each ScheduleType's jsonValue. Action schedules keep the raw "actions" element, message
 * schedules are built by parseMessage, and deferred schedules read a nested "deferred" object into
 * a DeferredConfig.
 */
package app.ui7

import android.net.Uri
import app.ui5.parseMessage
import scheduling.json.JsonElement
import scheduling.json.JsonException
import scheduling.model.ActionsSchedule
import scheduling.model.DeferredSchedule
import scheduling.model.MessageSchedule
import scheduling.model.Schedule
import scheduling.model.ScheduleType
import scheduling.result.DeferredConfig
import scheduling.result.DeferredType

@Throws(JsonException::class)
fun parseSchedule(json: JsonElement): Schedule {
    val map = json.optMap()
    val typeName = map.requireValue("type").requireString()
    // A type name that matches no entry, including one that differs only in case, throws
    // JsonException.
    val type = ScheduleType.entries.firstOrNull { it.jsonValue == typeName }
        ?: throw JsonException("Invalid schedule type $typeName")

    return when (type) {
        ScheduleType.ACTIONS -> ActionsSchedule(map.requireValue("actions"))
        ScheduleType.MESSAGE -> MessageSchedule(parseMessage(map.requireValue("message")))
        ScheduleType.DEFERRED -> {
            val deferredMap = map.requireValue("deferred").optMap()
            // The url is mandatory, and a missing key throws here. Its value is read with
            // optString and handed to Uri.parse.
            val urlValue = deferredMap.optValue("url")
                ?: throw JsonException("Missing required field: 'url'")
            val url = Uri.parse(urlValue.optString())
            // retry_on_timeout is optional; when the key is absent, retryOnTimeout is null rather
            // than false.
            val retryOnTimeout = deferredMap.optValue("retry_on_timeout")?.getBoolean(false)
            val deferredTypeName = deferredMap.requireValue("type").requireString()
            // Deferred type names are matched the same way as schedule types, and JsonException is
            // thrown when nothing matches.
            val deferredType = DeferredType.entries.firstOrNull { it.jsonValue == deferredTypeName }
                ?: throw JsonException("Invalid deferred type $deferredTypeName")
            val deferredConfig = DeferredConfig(
                url = url,
                retryOnTimeout = retryOnTimeout,
                type = deferredType
            )
            DeferredSchedule(deferredConfig)
        }
    }
}
