/*
 * Describes an RPC response envelope typed to FieldInUseResult, where methodName, now and status
 * are required and error and result may be null.
 */
package com.dralatia.library.service.api.user.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.response.BaseError

@Keep
@JsonClass(generateAdapter = true)
data class FieldInUseResponse(
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?,
    override val result: FieldInUseResult?
) : NewRpcResponse<FieldInUseResult>
