/*
 * Converts Data to and from JSON objects with Moshi. fromJson walks the object's names, matches
 * each against options by index, and records in a bit mask which properties appeared. It then
 * builds Data either directly or through the Kotlin default-arguments constructor. toJson writes
 * all five names in a fixed order. The constructor lookup is cached in constructorRef the first
 * time it is needed and reused by later calls.
 */
package com.dralatia.library.service.model.tournament.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    /**
     * selectName returns a name's index in this list, so the order here must match the when
     * branches in fromJson: key 0, locale 1, page 2, rendition 3, url 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "locale", "page",
        "rendition", "url")

    /**
     * One adapter serves all four string properties; its type allows null, so a JSON null is
     * stored as null rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "key")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "page")

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    public override fun toString(): String = """GeneratedJsonAdapter(${"Data"})"""

    public override fun fromJson(reader: JsonReader): Data {
        var key: String? = null
        var locale: String? = null
        var page: Int? = null
        var rendition: String? = null
        var url: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    key = this.stringAdapter.fromJson(reader)
                    // The bit is cleared for a present name even when its value is null; a
                    // repeated name overwrites the value and leaves the mask unchanged.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    locale = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    page = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    rendition = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    url = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0x1 through 0x10 cleared is -32, meaning all five names appeared. With only
        // key and url present the mask is -1 & ~0x1 & ~0x10 = -18, so the other path runs.
        if (mask0 == -32) {
            return Data(
                key = key,
                locale = locale,
                page = page,
                rendition = rendition,
                url = url
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<Data> = this.constructorRef
                ?: Data::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // A set bit tells the constructor to use that parameter's default, and the trailing
            // null fills the marker parameter. Every Data default is null, so the result equals a
            // direct construction with the unset fields left null.
            return localConstructor.newInstance(
                key,
                locale,
                page,
                rendition,
                url,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.stringAdapter.toJson(writer, value_.key)
        writer.name("locale")
        this.stringAdapter.toJson(writer, value_.locale)
        writer.name("page")
        this.nullableIntAdapter.toJson(writer, value_.page)
        writer.name("rendition")
        this.stringAdapter.toJson(writer, value_.rendition)
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
