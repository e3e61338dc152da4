/*
 * Profanity-check reply implementing NewRpcResponse with a required result and an optional error;
 * @Keep keeps code shrinking from removing or renaming it.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

import com.dralatia.library.service.response.BaseError

@Keep
@JsonClass(generateAdapter = true)
data class CheckProfileNameProfaneResponse(
    override val result: UsernameProfanityResult,
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?
) : NewRpcResponse<UsernameProfanityResult>
