/*
 * Holds a parsed login reply under the NewRpcResponse contract: an optional LoginResult and an
 * optional BaseError, plus the required methodName, now and status.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import com.dralatia.library.service.response.BaseError

@Keep
@JsonClass(generateAdapter = true)
data class LoginResponse(
    override val result: LoginResult?,
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?
) : NewRpcResponse<LoginResult>
