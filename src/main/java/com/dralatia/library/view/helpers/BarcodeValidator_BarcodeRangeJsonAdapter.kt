/*
 * Converts BarcodeRange to and from a JSON object with the keys rangeId and expirationDate, using
 * one shared String adapter for both values. fromJson collects each key in whatever order it
 * arrives, so a repeated key keeps its last value, and builds the record only after the object
 * closes. toJson always writes the two keys in a fixed order.
 */
package com.dralatia.library.view.helpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BarcodeValidator_BarcodeRangeJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BarcodeValidator.BarcodeRange>() {
	/**
	 * selectName returns a key's index in this list, so the cases 0 and 1 in fromJson depend on
	 * this order; any other key gives -1.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("rangeId",
	"expirationDate")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
	emptySet(), "rangeId")

	override fun fromJson(reader: JsonReader): BarcodeValidator.BarcodeRange {
		var rangeId: String? = null
		var expirationDate: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> rangeId =
						stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rangeId",
						"rangeId", reader)
				1 -> expirationDate =
						stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expirationDate",
						"expirationDate", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A key that never appeared fails here as a missing property, while an explicit JSON null
		// fails earlier, as soon as it is read.
		return BarcodeValidator.BarcodeRange(
			rangeId = rangeId ?: throw Util.missingProperty("rangeId", "rangeId", reader),
			expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
					"expirationDate", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: BarcodeValidator.BarcodeRange?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("rangeId")
		stringAdapter.toJson(writer, value.rangeId)
		writer.name("expirationDate")
		stringAdapter.toJson(writer, value.expirationDate)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(BarcodeValidator.BarcodeRange)"
}
