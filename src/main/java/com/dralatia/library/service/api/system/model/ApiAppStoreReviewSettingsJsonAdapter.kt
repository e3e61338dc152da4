/*
 * Converts ApiAppStoreReviewSettings to and from a JSON object with one key per property. Reading
 * walks the object's names, matching each against the options table, stores the value in a
 * nullable holder, rejects explicit nulls and skips unknown keys. The object is built only after
 * the closing brace, when every holder must be set. Writing emits all six keys in a fixed order.
 * The Boolean, Long and Int adapters are looked up once from the Moshi instance when the adapter
 * is constructed.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiAppStoreReviewSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiAppStoreReviewSettings>() {
    /**
     * selectName returns a key's position in this list, so "lastReviewDisapproveCooldown" gives 2,
     * and the when branches rely on these numbers. Reordering the names without renumbering the
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isEnabled",
        "newUserHoldoff",
        "lastReviewDisapproveCooldown",
        "lastReviewApproveCooldown",
        "visitStatsRequirementForReview",
        "rangeSessionHoldOff"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")
    /**
     * This single Long adapter is reused for all four Long properties, not only newUserHoldoff.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "newUserHoldoff")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "visitStatsRequirementForReview")

    override fun fromJson(reader: JsonReader): ApiAppStoreReviewSettings {
        reader.beginObject()
        
        // A holder that is still null after the loop means its key never appeared in the input.
        var isEnabled: Boolean? = null
        var newUserHoldoff: Long? = null
        var lastReviewDisapproveCooldown: Long? = null
        var lastReviewApproveCooldown: Long? = null
        var visitStatsRequirementForReview: Int? = null
        var rangeSessionHoldOff: Long? = null
        
        // A repeated key overwrites the earlier value, so the last occurrence in the object wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isEnabled = booleanAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here with a JsonDataException, which is a
                    // separate case from a key that is absent.
                    if (isEnabled == null) {
                        throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                    }
                }
                1 -> {
                    newUserHoldoff = longAdapter.fromJson(reader)
                    if (newUserHoldoff == null) {
                        throw Util.unexpectedNull("newUserHoldoff", "newUserHoldoff", reader)
                    }
                }
                2 -> {
                    lastReviewDisapproveCooldown = longAdapter.fromJson(reader)
                    if (lastReviewDisapproveCooldown == null) {
                        throw Util.unexpectedNull("lastReviewDisapproveCooldown", "lastReviewDisapproveCooldown", reader)
                    }
                }
                3 -> {
                    lastReviewApproveCooldown = longAdapter.fromJson(reader)
                    if (lastReviewApproveCooldown == null) {
                        throw Util.unexpectedNull("lastReviewApproveCooldown", "lastReviewApproveCooldown", reader)
                    }
                }
                4 -> {
                    visitStatsRequirementForReview = intAdapter.fromJson(reader)
                    if (visitStatsRequirementForReview == null) {
                        throw Util.unexpectedNull("visitStatsRequirementForReview", "visitStatsRequirementForReview", reader)
                    }
                }
                5 -> {
                    rangeSessionHoldOff = longAdapter.fromJson(reader)
                    if (rangeSessionHoldOff == null) {
                        throw Util.unexpectedNull("rangeSessionHoldOff", "rangeSessionHoldOff", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        // The object is closed before the presence checks, so the reader has consumed all of it
        // even when a required key turns out to be absent.
        reader.endObject()
        
        // Kotlin evaluates the arguments left to right, so the first absent key in this order is
        // the one reported. For example, an object holding only isEnabled fails on newUserHoldoff.
        return ApiAppStoreReviewSettings(
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
            newUserHoldoff = newUserHoldoff ?: throw Util.missingProperty("newUserHoldoff", "newUserHoldoff", reader),
            lastReviewDisapproveCooldown = lastReviewDisapproveCooldown ?: throw Util.missingProperty("lastReviewDisapproveCooldown", "lastReviewDisapproveCooldown", reader),
            lastReviewApproveCooldown = lastReviewApproveCooldown ?: throw Util.missingProperty("lastReviewApproveCooldown", "lastReviewApproveCooldown", reader),
            visitStatsRequirementForReview = visitStatsRequirementForReview ?: throw Util.missingProperty("visitStatsRequirementForReview", "visitStatsRequirementForReview", reader),
            rangeSessionHoldOff = rangeSessionHoldOff ?: throw Util.missingProperty("rangeSessionHoldOff", "rangeSessionHoldOff", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiAppStoreReviewSettings?) {
        // Null is refused rather than written as JSON null. Callers that need nullable positions
        // must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is always written, in the same order as the options list.
        writer.beginObject()
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("newUserHoldoff")
        longAdapter.toJson(writer, value_.newUserHoldoff)
        writer.name("lastReviewDisapproveCooldown")
        longAdapter.toJson(writer, value_.lastReviewDisapproveCooldown)
        writer.name("lastReviewApproveCooldown")
        longAdapter.toJson(writer, value_.lastReviewApproveCooldown)
        writer.name("visitStatsRequirementForReview")
        intAdapter.toJson(writer, value_.visitStatsRequirementForReview)
        writer.name("rangeSessionHoldOff")
        longAdapter.toJson(writer, value_.rangeSessionHoldOff)
        writer.endObject()
    }

    /**
     * Fixed label that names the type this adapter handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiAppStoreReviewSettings)"
    }
}
