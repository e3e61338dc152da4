/*
 * Account-creation reply implementing NewRpcResponse whose result, like its error, may be null;
 * @Keep keeps code shrinking from removing or renaming it.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

import com.dralatia.library.service.response.BaseError

@Keep
@JsonClass(generateAdapter = true)
data class CreateUserResponse(
    override val result: CreateUserResult?,
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?
) : NewRpcResponse<CreateUserResult>
