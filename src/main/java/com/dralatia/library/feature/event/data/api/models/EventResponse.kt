/*
 * Holds the RPC reply for one event lookup: the nullable EventResult payload plus methodName, now,
 * status and an optional BaseError required by NewRpcResponse.
 */
package com.dralatia.library.feature.event.data.api.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.api.user.models.NewRpcResponse
import com.dralatia.library.service.response.BaseError

@Keep
@JsonClass(generateAdapter = true)
data class EventResponse(
        override val result: EventResult?,
        override val methodName: String,
        override val now: Long,
        override val status: String,
        override val error: BaseError?
) : NewRpcResponse<EventResult?>
