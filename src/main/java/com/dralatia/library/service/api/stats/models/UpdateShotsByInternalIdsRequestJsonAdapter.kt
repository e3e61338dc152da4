/*
 * Parses and writes UpdateShotsByInternalIdsRequest, in which all three properties are required
 * and non-null. fromJson matches each key to an index in options and reads it with the list,
 * boolean or string adapter, keeping the last value when a key repeats and skipping unknown keys.
 * An explicit null read for a key raises unexpectedNull at once. After endObject, any local still
 * null means its key never appeared and raises missingProperty. toJson writes shotInternalIds,
 * isHidden and clubGuid in that order.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateShotsByInternalIdsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateShotsByInternalIdsRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "shotInternalIds",
            "isHidden",
            "clubGuid",
        )
    /**
     * Types.newParameterizedType builds the List<Long> type at runtime so Moshi can supply a list
     * adapter; javaObjectType selects boxed Long because a List cannot hold primitive longs.
     */
    private val listAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Long::class.javaObjectType,
            ),
            emptySet(),
            "shotInternalIds",
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isHidden",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "clubGuid",
        )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UpdateShotsByInternalIdsRequest {
        reader.beginObject()
        var shotInternalIds: List<Long>? = null
        var isHidden: Boolean? = null
        var clubGuid: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted and gives an empty list; only a null list is refused
                // here.
                0 -> shotInternalIds = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "shotInternalIds",
                        "shotInternalIds",
                        reader,
                    )
                1 -> isHidden = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isHidden",
                        "isHidden",
                        reader,
                    )
                2 -> clubGuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "clubGuid",
                        "clubGuid",
                        reader,
                    )
            }
        }
        reader.endObject()
        // Example: {"shotInternalIds":[1,2],"clubGuid":"g"} reaches this point with isHidden still
        // null and throws missingProperty for isHidden.
        return UpdateShotsByInternalIdsRequest(
            shotInternalIds =
                shotInternalIds
                    ?: throw Util.missingProperty(
                        "shotInternalIds",
                        "shotInternalIds",
                        reader,
                    ),
            isHidden =
                isHidden
                    ?: throw Util.missingProperty(
                        "isHidden",
                        "isHidden",
                        reader,
                    ),
            clubGuid =
                clubGuid
                    ?: throw Util.missingProperty(
                        "clubGuid",
                        "clubGuid",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UpdateShotsByInternalIdsRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All properties are non-null, so all three keys are written whatever the writer's null
        // handling is.
        writer.beginObject()
        writer.name("shotInternalIds")
        listAdapter.toJson(writer, value.shotInternalIds)
        writer.name("isHidden")
        booleanAdapter.toJson(writer, value.isHidden)
        writer.name("clubGuid")
        stringAdapter.toJson(writer, value.clubGuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateShotsByInternalIdsRequest)"
}
