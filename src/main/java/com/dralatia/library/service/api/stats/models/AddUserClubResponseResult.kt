/*
 * Wraps a single required ApiClub under the key club.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddUserClubResponseResult(
        val club: ApiClub,
)
