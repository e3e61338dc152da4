/*
 * RPC reply carrying club categories: required methodName, now and status, plus nullable error and
 * result. @Keep stops code shrinking from removing or renaming the class.
 */
package com.dralatia.library.service.api.stats.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.dralatia.library.service.api.user.models.NewRpcResponse
import com.dralatia.library.service.response.BaseError

@JsonClass(generateAdapter = true)
@Keep
data class ClubCategoriesReponse(
    override val methodName: String,
    override val now: Long,
    override val status: String,
    override val error: BaseError?,
    override val result: ClubCategoriesResult?
) : NewRpcResponse<ClubCategoriesResult>
