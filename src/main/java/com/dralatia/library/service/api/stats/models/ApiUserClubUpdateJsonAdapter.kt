/*
 * Converts ApiUserClubUpdate to and from JSON objects with keys clubGuid, nickname and isHidden.
 * fromJson reads the keys in any order into locals, skips unknown ones, and records in a bitmask
 * whether isHidden appeared. If it did, the primary constructor is called; if not, the
 * default-argument constructor is called so Kotlin supplies false.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ApiUserClubUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUserClubUpdate>() {
    /**
     * Key order here fixes the indices selectName returns below: 0 clubGuid, 1 nickname, 2
     * isHidden.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clubGuid", "nickname", "isHidden")
    private val clubGuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clubGuid")
    /**
     * Backs a nullable property, so unlike the other two keys a JSON null here is accepted.
     */
    private val nicknameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nickname")
    private val isHiddenAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isHidden")

    @Volatile
    private var cachedConstructor: Constructor<ApiUserClubUpdate>? = null

    public override fun fromJson(reader: JsonReader): ApiUserClubUpdate {
        reader.beginObject()
        var clubGuid: String? = null
        var nickname: String? = null
        var isHidden: Boolean? = false
        // All bits start set; bit 2 (value 4) is cleared once isHidden is read, so -1 and
        // 0xfffffffb gives 0xfffffffb, the value checked after the loop.
        var _mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    clubGuid = clubGuidAdapter.fromJson(reader)
                    // An explicit JSON null for clubGuid fails here; an absent key fails later
                    // with missingProperty.
                    if (clubGuid == null) {
                        throw Util.unexpectedNull("clubGuid", "clubGuid", reader)
                    }
                }
                1 ->
                    // Don't mask
                    nickname = nicknameAdapter.fromJson(reader)
                2 -> {
                    isHidden = isHiddenAdapter.fromJson(reader)
                    if (isHidden == null) {
                        throw Util.unexpectedNull("isHidden", "isHidden", reader)
                    }
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when isHidden was present, so every constructor argument is known and no
        // reflection is needed.
        return if (_mask0 == 0xfffffffb.toInt()) {
            ApiUserClubUpdate(
                clubGuid = clubGuid ?: throw Util.missingProperty("clubGuid", "clubGuid", reader),
                nickname = nickname,
                isHidden = isHidden as Boolean
            )
        } else {
            // The constructor Kotlin adds for default arguments takes the mask and a marker last;
            // a set bit 2 tells it to replace isHidden with false.
            val localConstructor: Constructor<ApiUserClubUpdate> = this.cachedConstructor ?:
                ApiUserClubUpdate::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            localConstructor.newInstance(
                clubGuid ?: throw Util.missingProperty("clubGuid", "clubGuid", reader),
                nickname,
                isHidden,
                _mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ApiUserClubUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clubGuid")
        clubGuidAdapter.toJson(writer, value_.clubGuid)
        writer.name("nickname")
        nicknameAdapter.toJson(writer, value_.nickname)
        writer.name("isHidden")
        isHiddenAdapter.toJson(writer, value_.isHidden)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(ApiUserClubUpdate)"
}
