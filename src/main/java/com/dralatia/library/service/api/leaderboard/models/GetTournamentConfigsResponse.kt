/*
 * Holds one decoded tournament-config call reply. It has the three `NewRpcResponse` header values,
 * plus an optional `GetTournamentConfigsResult` and an optional error. Here `result` is declared
 * before `error`.
 */
package com.dralatia.library.service.api.leaderboard.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.api.user.models.NewRpcResponse
import com.dralatia.library.service.response.BaseError

@JsonClass(generateAdapter = true)
@Keep
class GetTournamentConfigsResponse(
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val result: GetTournamentConfigsResult?,
    override val error: BaseError?
) : NewRpcResponse<GetTournamentConfigsResult>
