/*
 * Converts ApiClub to and from a JSON object with nine keys. fromJson reads each key by its index
 * in the options list into a nullable local and skips unknown keys. After endObject it requires
 * the eight non-nullable fields and then builds the ApiClub. The six String fields share one
 * adapter, and clubAverages is passed to the adapter Moshi supplies for ApiClubAverages, which
 * reads the nested averages object. toJson writes all nine keys in their declared order.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ApiClubJsonAdapter(moshi: Moshi) : JsonAdapter<ApiClub>() {

    /**
     * The index order here must match the when branches in fromJson, with guid at 0 and
     * clubAverages at 8; inserting a name in the middle shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("guid", "categoryId", "category", "typeId", "displayName", "displayOrder",
        "nickname", "isHidden", "clubAverages")

    /**
     * Shared by guid, categoryId, category, typeId, displayName and nickname.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "guid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "displayOrder")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "isHidden")

    /**
     * Typed as a nullable ApiClubAverages because clubAverages is the one field the class allows
     * to be null.
     */
    private val clubAveragesAdapter: JsonAdapter<ApiClubAverages?> =
        moshi.adapter<ApiClubAverages?>(ApiClubAverages::class.java, emptySet(), "clubAverages")

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(ApiClub)") }

    override fun fromJson(reader: JsonReader): ApiClub {
        var guid: String? = null
        var categoryId: String? = null
        var category: String? = null
        var typeId: String? = null
        var displayName: String? = null
        var displayOrder: Int? = null
        var nickname: String? = null
        var isHidden: Boolean? = null
        var clubAverages: ApiClubAverages? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    guid = this.stringAdapter.fromJson(reader)
                    // A key given as JSON null fails here at once, so {"guid":null,...} throws for
                    // guid before any later key is read.
                    if (guid == null) throw Util.unexpectedNull("guid", "guid", reader)
                }
                1 -> {
                    categoryId = this.stringAdapter.fromJson(reader)
                    if (categoryId == null) throw Util.unexpectedNull("categoryId", "categoryId", reader)
                }
                2 -> {
                    category = this.stringAdapter.fromJson(reader)
                    if (category == null) throw Util.unexpectedNull("category", "category", reader)
                }
                3 -> {
                    typeId = this.stringAdapter.fromJson(reader)
                    if (typeId == null) throw Util.unexpectedNull("typeId", "typeId", reader)
                }
                4 -> {
                    displayName = this.stringAdapter.fromJson(reader)
                    if (displayName == null) throw Util.unexpectedNull("displayName", "displayName", reader)
                }
                5 -> {
                    displayOrder = this.intAdapter.fromJson(reader)
                    if (displayOrder == null) throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                }
                6 -> {
                    nickname = this.stringAdapter.fromJson(reader)
                    if (nickname == null) throw Util.unexpectedNull("nickname", "nickname", reader)
                }
                7 -> {
                    isHidden = this.booleanAdapter.fromJson(reader)
                    if (isHidden == null) throw Util.unexpectedNull("isHidden", "isHidden", reader)
                }
                // There is no null check here: whatever the nested adapter returns, including
                // null, is stored as is, and a missing clubAverages key simply leaves the local
                // null.
                8 -> {
                    clubAverages = this.clubAveragesAdapter.fromJson(reader)
                }
            }
        }
        // Missing-key checks come only after endObject, so the whole object is consumed before any
        // absent field is reported. They follow field order, so if both guid and nickname are
        // absent, the error names guid.
        reader.endObject()

        if (guid == null) {
            throw Util.missingProperty("guid", "guid", reader)
        }

        if (categoryId == null) {
            throw Util.missingProperty("categoryId", "categoryId",
        reader)
        }

        if (category == null) {
            throw Util.missingProperty("category", "category", reader)
        }

        if (typeId == null) {
            throw Util.missingProperty("typeId", "typeId", reader)
        }

        if (displayName == null) {
            throw Util.missingProperty("displayName", "displayName",
        reader)
        }

        if (displayOrder == null) {
            throw Util.missingProperty("displayOrder", "displayOrder",
        reader)
        }

        if (nickname == null) {
            throw Util.missingProperty("nickname", "nickname", reader)
        }

        if (isHidden == null) {
            throw Util.missingProperty("isHidden", "isHidden", reader)
        }

        // Every required local is non-null here because the checks above would have thrown
        // otherwise; clubAverages alone may still be null.
        return ApiClub(
            guid = guid,
            categoryId = categoryId,
            category = category,
            typeId = typeId,
            displayName = displayName,
            displayOrder = displayOrder,
            nickname = nickname,
            isHidden = isHidden,
            clubAverages = clubAverages
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiClub?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("guid")
        this.stringAdapter.toJson(writer, value_.guid)
        writer.name("categoryId")
        this.stringAdapter.toJson(writer, value_.categoryId)
        writer.name("category")
        this.stringAdapter.toJson(writer, value_.category)
        writer.name("typeId")
        this.stringAdapter.toJson(writer, value_.typeId)
        writer.name("displayName")
        this.stringAdapter.toJson(writer, value_.displayName)
        writer.name("displayOrder")
        this.intAdapter.toJson(writer, value_.displayOrder)
        writer.name("nickname")
        this.stringAdapter.toJson(writer, value_.nickname)
        writer.name("isHidden")
        this.booleanAdapter.toJson(writer, value_.isHidden)
        // The key is written even when clubAverages is null, and the null value is handed to the
        // nullable adapter.
        writer.name("clubAverages")
        this.clubAveragesAdapter.toJson(writer, value_.clubAverages)
        writer.endObject()
    }
}
