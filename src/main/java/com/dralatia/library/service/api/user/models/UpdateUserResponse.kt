/*
 * Response envelope for a user update, with method name, timestamp, status, an optional
 * UpdateUserResult and an optional error, implementing NewRpcResponse.
 */
package com.dralatia.library.service.api.user.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.response.BaseError

@JsonClass(generateAdapter = true)
@Keep
data class UpdateUserResponse(
    override val result: UpdateUserResult?,
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?
) : NewRpcResponse<UpdateUserResult>
