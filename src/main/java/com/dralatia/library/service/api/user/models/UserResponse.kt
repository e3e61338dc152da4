/*
 * User response envelope with method name, timestamp, status, an optional error and an optional
 * UserResult, implementing NewRpcResponse with UserResult as its result type.
 */
package com.dralatia.library.service.api.user.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.response.BaseError

@JsonClass(generateAdapter = true)
@Keep
data class UserResponse(
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?,
    override val result: UserResult?
) : NewRpcResponse<UserResult>
