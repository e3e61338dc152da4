/*
 * Holds one decoded leaderboard-scores call reply: the three header values the `NewRpcResponse`
 * contract asks for, plus an optional error and an optional `GetScoresResult` payload, with
 * data-class equality.
 */
package com.dralatia.library.service.api.leaderboard.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.api.user.models.NewRpcResponse
import com.dralatia.library.service.response.BaseError

@JsonClass(generateAdapter = true)
@Keep
data class GetScoresResponse(
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?,
    override val result: GetScoresResult?
) : NewRpcResponse<GetScoresResult>
