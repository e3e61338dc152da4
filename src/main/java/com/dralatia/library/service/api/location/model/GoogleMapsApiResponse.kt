/*
 * Common shape for replies with a status string and a typed, covariant result.
 */
package com.dralatia.library.service.api.location.model

import androidx.annotation.Keep

@Keep
interface GoogleMapsApiResponse<out T> {
    val status: String
    val result: T
}
