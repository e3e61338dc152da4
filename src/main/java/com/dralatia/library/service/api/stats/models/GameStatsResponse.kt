/*
 * RPC response envelope for game statistics, overriding NewRpcResponse's members with a required
 * GameStatsResult and an optional BaseError; @Keep stops shrinking from removing or renaming it.
 */
package com.dralatia.library.service.api.stats.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.api.user.models.NewRpcResponse
import com.dralatia.library.service.response.BaseError

@Keep
@JsonClass(generateAdapter = true)
data class GameStatsResponse
    (
    override val error: BaseError?,
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val result: GameStatsResult
) : NewRpcResponse<GameStatsResult>
