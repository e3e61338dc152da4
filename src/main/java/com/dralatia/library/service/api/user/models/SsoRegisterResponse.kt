/*
 * Response envelope for SSO registration carrying an optional CreateUserResultV2; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.dralatia.library.service.api.user.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.response.BaseError

@JsonClass(generateAdapter = true)
@Keep
data class SsoRegisterResponse(
    override val result: CreateUserResultV2?,
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?
) : NewRpcResponse<CreateUserResultV2>
