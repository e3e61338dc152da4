/*
 * Response for code verification; its five fields implement NewRpcResponse with VerifyCodeResult
 * as the result type. error and result may be null, and @Keep stops shrinking tools from removing
 * it.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import com.dralatia.library.service.response.BaseError

@JsonClass(generateAdapter = true)
@Keep
data class VerifyCodeResponse(
  override val methodName: String,
  override val now: Long,
  override val status: String,
  override val error: BaseError?,
  override val result: VerifyCodeResult?
) : NewRpcResponse<VerifyCodeResult>
