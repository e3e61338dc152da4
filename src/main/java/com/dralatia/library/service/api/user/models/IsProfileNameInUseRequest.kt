/*
 * Holds the single profileName string sent as a JSON request.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IsProfileNameInUseRequest(val profileName: String)
