/*
 * RPC response whose result is a GameSessionsResult; result and error may be null, while
 * methodName, now and status are non-null. @Keep protects it from shrinking.
 */
package com.dralatia.library.service.api.stats.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.api.user.models.NewRpcResponse
import com.dralatia.library.service.response.BaseError

@Keep
@JsonClass(generateAdapter = true)
data class GameSessionsResponse(
  override val result: GameSessionsResult?,
  override val error: BaseError?,
  override val methodName: String,
  override val now: Long,
  override val status: String
) : NewRpcResponse<GameSessionsResult>
