/*
 * Response envelope implementing NewRpcResponse for a registration update. Its adapter requires
 * methodName, now and status, while result and error may be null.
 */
package com.dralatia.library.feature.event.data.api.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.api.user.models.NewRpcResponse
import com.dralatia.library.service.response.BaseError

@Keep
@JsonClass(
    generateAdapter = true,
)
data class UpdateEventRegistrationResponse(
    override val result: UpdateEventRegistrationResult?,
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?,
) : NewRpcResponse<UpdateEventRegistrationResult>
