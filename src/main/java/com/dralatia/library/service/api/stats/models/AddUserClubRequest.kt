/*
 * Carries a club type id and a nickname, both required non-null strings.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddUserClubRequest(
        val clubTypeId: String,
        val nickname: String,
)
