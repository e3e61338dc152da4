/*
 * Wraps the reply to a token exchange in the NewRpcResponse shape, carrying an optional
 * TokenExchangeResult, methodName, the Long now, status and an optional BaseError.
 */
package com.dralatia.library.service.api.token.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.api.user.models.NewRpcResponse
import com.dralatia.library.service.response.BaseError

@JsonClass(generateAdapter = true)
@Keep
data class TokenExchangeResponse(

    override val result: TokenExchangeResult?,

    override val methodName: String,

    override val now: Long,

    override val status: String,

    override val error: BaseError?

) : NewRpcResponse<TokenExchangeResult>
