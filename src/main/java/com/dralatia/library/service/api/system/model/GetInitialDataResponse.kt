/*
 * Implements NewRpcResponse for GetInitialDataResult, supplying result, methodName, now, status
 * and error; result and error may be null.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

import com.dralatia.library.service.api.user.models.NewRpcResponse
import com.dralatia.library.service.response.BaseError

/**
 * Keep stops shrinking tools from removing this class.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GetInitialDataResponse(
    override val result: GetInitialDataResult?,
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?
) : NewRpcResponse<GetInitialDataResult>
