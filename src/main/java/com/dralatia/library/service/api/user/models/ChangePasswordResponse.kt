/*
 * Password-change RPC response: an optional ChangePasswordResult plus methodName, now, status and
 * an optional error, fulfilling NewRpcResponse; @Keep guards against shrinking.
 */
package com.dralatia.library.service.api.user.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.response.BaseError

@Keep
@JsonClass(generateAdapter = true)
data class ChangePasswordResponse(
    override val result: ChangePasswordResult?,
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?,
) : NewRpcResponse<ChangePasswordResult>
