/*
 * Reads and writes UpdateUserClubRequest while keeping the Kotlin default for gameMode. fromJson
 * records in mask0 whether gameMode was present. It then either calls the primary constructor
 * directly or, if the key was absent, calls Kotlin's default-arguments constructor through
 * reflection so the declared default applies. The reflective constructor is looked up once and
 * kept in constructorCache. clubs is required on both paths, and toJson always writes both keys.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateUserClubRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateUserClubRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "clubs",
            "gameMode",
        )
    private val listAdapter: JsonAdapter<List<ApiUserClubUpdate>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiUserClubUpdate::class.java,
            ),
            emptySet(),
            "clubs",
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "gameMode",
        )

    /**
     * Volatile so that a constructor found by one thread is seen by others; concurrent first calls
     * may each look it up, and each gets the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<UpdateUserClubRequest>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UpdateUserClubRequest {
        // Bit 1 is cleared once gameMode is read; otherwise the default-value constructor fills it in.
        var mask0 = -1
        var clubs: List<ApiUserClubUpdate>? = null
        var gameMode: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> clubs = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "clubs",
                        "clubs",
                        reader,
                    )
                1 -> {
                    gameMode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "gameMode",
                            "gameMode",
                            reader,
                        )
                    // 0xfffffffd is -1 with bit 1 cleared, and bit 1 matches gameMode, the second
                    // constructor parameter.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: if gameMode is present, mask0 goes from -1 to -3, which equals 0xfffffffd, so
        // the direct constructor is used; if it is absent, mask0 stays -1 and the reflective path
        // runs.
        if (mask0 == 0xfffffffd.toInt()) {
            return UpdateUserClubRequest(
                clubs =
                    clubs
                        ?: throw Util.missingProperty(
                            "clubs",
                            "clubs",
                            reader,
                        ),
                gameMode =
                    gameMode!!,
            )
        } else {
            // The signature is the two declared parameters plus an int mask and the
            // default-constructor marker, which matches the constructor Kotlin provides for
            // classes with default parameter values.
            val localConstructor: Constructor<UpdateUserClubRequest> =
                this.constructorCache
                    ?: UpdateUserClubRequest::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorCache = it }
            // mask0 is passed as the mask, so when bit 1 is set the constructor uses the declared
            // gameMode default in place of the argument; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                clubs
                    ?: throw Util.missingProperty(
                        "clubs",
                        "clubs",
                        reader,
                    ),
                gameMode,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: UpdateUserClubRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clubs")
        listAdapter.toJson(writer, value.clubs)
        writer.name("gameMode")
        intAdapter.toJson(writer, value.gameMode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateUserClubRequest)"
}
