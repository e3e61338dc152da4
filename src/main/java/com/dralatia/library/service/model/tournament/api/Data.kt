/*
 * Holds one resource's optional key, locale, page, rendition and url, each defaulting to null.
 */
package com.dralatia.library.service.model.tournament.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(  
     val key: String? = null,
     val locale: String? = null,
     val page: Int? = null,
     val rendition: String? = null,
     val url: String? = null
)
