package com.dralatia.library.feature.event.data.api.models

import Y9.m_2
import androidx.annotation.Keep

/**
 * Both lists are non-null, so having no events means empty lists rather than null.
 */
@m_2(generateAdapter = true)
@Keep
data class RangeEventsResult(
    val eventsByRange: List<RangeEvent>,
    val eventsByUser: List<RangeEvent>,
)
