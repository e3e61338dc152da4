/*
 * Pairs a required Data payload with required product and type strings.
 */
package com.dralatia.library.service.model.tournament.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Resource(  
     val `data`: Data,
     val product: String,
     val type: String
)
