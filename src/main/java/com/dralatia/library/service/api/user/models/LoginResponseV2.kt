/*
 * Holds a login reply shaped like LoginResponse but carrying a LoginResultV2 result, with the same
 * required methodName, now and status and an optional error.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import com.dralatia.library.service.response.BaseError

@Keep
@JsonClass(generateAdapter = true)
data class LoginResponseV2(
    override val result: LoginResultV2?,
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?
) : NewRpcResponse<LoginResultV2>
