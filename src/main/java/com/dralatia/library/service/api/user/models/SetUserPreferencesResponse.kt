/*
 * Response envelope that fills NewRpcResponse with a nullable SetUserPreferencesResult;
 * methodName, now and status are non-null, while result and error may be null.
 */
package com.dralatia.library.service.api.user.models

import androidx.annotation.Keep
import com.dralatia.library.service.response.BaseError
import com.squareup.moshi.JsonClass

@Keep
@JsonClass( generateAdapter = true )
data class SetUserPreferencesResponse(
    override val result: SetUserPreferencesResult?,
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?
) : NewRpcResponse<SetUserPreferencesResult>
