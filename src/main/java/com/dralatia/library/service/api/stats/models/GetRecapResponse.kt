/*
 * RPC response envelope for a recap that overrides NewRpcResponse's members; unlike
 * GameStatsResponse, its GetRecapResult may be null, and @Keep shields it from shrinking.
 */
package com.dralatia.library.service.api.stats.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.api.user.models.NewRpcResponse
import com.dralatia.library.service.response.BaseError

@Keep
@JsonClass(generateAdapter = true)
data class GetRecapResponse(
    override val result: GetRecapResult?,
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?
) : NewRpcResponse<GetRecapResult?>
