/*
 * Common RPC response envelope: nullable typed result, method name, now, status and optional
 * error.
 */
package com.dralatia.library.service.api.user.models

import androidx.annotation.Keep
import com.dralatia.library.service.response.BaseError

@Keep
interface NewRpcResponse<Result> {
    val result: Result?
    val methodName: String
    val now: Long
    val status: String
    val error: BaseError?
}
