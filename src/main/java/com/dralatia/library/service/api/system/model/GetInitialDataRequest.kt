/*
 * Empty request body that serializes to a JSON object with no keys.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetInitialDataRequest
