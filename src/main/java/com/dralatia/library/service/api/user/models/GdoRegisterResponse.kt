/*
 * Models the reply to a registration call: an optional CreateUserResult, the method name, a time
 * value, a status text and an optional error, typed through NewRpcResponse.
 */
package com.dralatia.library.service.api.user.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.response.BaseError

@Keep
@JsonClass(generateAdapter = true)
data class GdoRegisterResponse(
    override val result: CreateUserResult?,
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?
) : NewRpcResponse<CreateUserResult>
