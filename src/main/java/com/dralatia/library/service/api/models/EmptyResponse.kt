/*
 * Holds an RPC response envelope whose result is untyped, so it can hold any JSON value or null.
 * methodName, now and status are required, and error may be null.
 */
package com.dralatia.library.service.api.models

import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

import com.dralatia.library.service.api.user.models.NewRpcResponse
import com.dralatia.library.service.response.BaseError

@JsonClass(generateAdapter = true)
@Keep
public class EmptyResponse(
        override val result: Any?,
        override val methodName: String,
        override val now: Long,
        override val status: String,
        override val error: BaseError?,
) : NewRpcResponse<Any?>
