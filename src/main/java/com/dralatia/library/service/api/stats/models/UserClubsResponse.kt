/*
 * Carries one RPC response whose payload is a UserClubsResult; error and result may be null, while
 * methodName, now and status must be present when decoded.
 */
package com.dralatia.library.service.api.stats.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.api.user.models.NewRpcResponse
import com.dralatia.library.service.response.BaseError

@JsonClass(generateAdapter = true)
@Keep
public data class UserClubsResponse public constructor(
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?,
    override val result: UserClubsResult?,
) : NewRpcResponse<UserClubsResult>
