/*
 * Envelope of a range-events RPC response, exposed through NewRpcResponse; result and error may be
 * null, while methodName, now and status are non-null.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import com.dralatia.library.service.api.user.models.NewRpcResponse
import com.dralatia.library.service.response.BaseError

@JsonClass(generateAdapter = true)
@Keep
data class RangeEventsResponse(
    override val result: RangeEventsResult?,
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?,
) : NewRpcResponse<RangeEventsResult?>
