/*
 * Holds the RPC response envelope for adding a club, with a nullable result that wraps an ApiClub.
 * Its toString, hashCode and equals all use the same five properties.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

import com.dralatia.library.service.api.user.models.NewRpcResponse
import com.dralatia.library.service.response.BaseError

@JsonClass(generateAdapter = true)
@Keep
data class AddUserClubResponse(
        override val result: AddUserClubResponseResult?,
        override val methodName: String,
        override val now: Long,
        override val status: String,
        override val error: BaseError?,
) : NewRpcResponse<AddUserClubResponseResult?> {

    override fun toString(): String = "AddUserClubResponse(result=$result, methodName=$methodName, now=$now, status=$status, error=$error)"

    override fun hashCode(): Int {
        // Starts from the result's hash, or 0 when result is null. For each of methodName, now,
        // status and error it then multiplies by 31 and adds that field's hash, with 0 for a null
        // error. With a null result and a null error, the value is ((m·31 + n)·31 + s)·31.
        var result1 = result?.hashCode() ?: 0
        result1 = 31 * result1 + methodName.hashCode()
        result1 = 31 * result1 + now.hashCode()
        result1 = 31 * result1 + status.hashCode()
        result1 = 31 * result1 + (error?.hashCode() ?: 0)
        return result1
    }

    override fun equals(other: Any?): Boolean {
        // Compares the same five fields that hashCode uses, so equal objects always have equal
        // hashes.
        if (this === other) return true
        if (other !is AddUserClubResponse) return false

        if (result != other.result) return false
        if (methodName != other.methodName) return false
        if (now != other.now) return false
        if (status != other.status) return false
        if (error != other.error) return false

        return true
    }
}
