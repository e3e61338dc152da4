package com.dralatia.library.service.api.stats.models

import Y9.m_2

/**
 * club is non-null, so a result object must always carry one.
 */
@m_2(generateAdapter = true)
data class AddUserClubResponseResult(
        val club: ApiClub,
)
