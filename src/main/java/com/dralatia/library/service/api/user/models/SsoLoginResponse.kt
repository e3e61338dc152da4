/*
 * Implements NewRpcResponse with SsoLoginResult as its result type, and only result and error may
 * be null. @Keep stops the Android shrinker from removing or renaming the class.
 */
package com.dralatia.library.service.api.user.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.response.BaseError

@JsonClass(generateAdapter = true)
@Keep
data class SsoLoginResponse(
    override val result: SsoLoginResult?,
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?,
) : NewRpcResponse<SsoLoginResult>
