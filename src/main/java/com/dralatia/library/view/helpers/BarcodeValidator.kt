/*
 * Holds one barcode range record made of two strings that Moshi reads from and writes to JSON.
 */
package com.dralatia.library.view.helpers

import com.squareup.moshi.JsonClass

class BarcodeValidator {

	@JsonClass(generateAdapter = true)
	data class BarcodeRange(
		val rangeId: String,
		val expirationDate: String
	)
}
