/*
 * Converts a JSON object into a RangeEvent and back, using Moshi's streaming reader and writer.
 * fromJson walks the object once. It matches each key against the options table and reads the
 * value with one of six delegate adapters that are built once per adapter instance. It then builds
 * RangeEvent with a plain constructor call, or with a reflected constructor and a bit mask when
 * any of courseId, courseName or holeSet was absent. toJson writes all 27 properties in a fixed
 * order, and the reflected constructor is looked up once and kept in a volatile field that every
 * call shares.
 */
package com.dralatia.library.feature.event.data.api.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor it keeps no state between calls, so one instance serves any
 * number of reads and writes.
 */
class RangeEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<RangeEvent>() {
    /**
     * The position of each name here is the index that selectName returns, so this list and the
     * numbered branches in fromJson must keep the same order. A new key has to be appended here
     * and given a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "rangeId", "status", "hostUserId", "userJoined", "userLastResult", "start",
        "end", "gameMode", "courseId", "courseName", "holeSet", "configurationId", "rules",
        "termsAndConditions", "numberOfPlayers", "maxNumberOfPlayers", "host", "coHost", "link",
        "description", "prizes", "sponsors", "lastUpdate", "leaderboardCategories", "imageUrl",
    )

    /**
     * One instance serves every non-null String property, not just id. A JSON null is rejected by
     * the callers in fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * Used for every String property that may be null or absent; a JSON null simply yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "hostUserId"
    )

    /**
     * Boxed Int so that holeSet and maxNumberOfPlayers can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "holeSet"
    )

    /**
     * Primitive int adapter for numberOfPlayers, which fromJson requires to be present and
     * non-null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "numberOfPlayers"
    )

    /**
     * The parameterized MutableList type resolves to Moshi's collection adapter, which reads each
     * array element with the Sponsor adapter.
     */
    private val sponsorsListAdapter: JsonAdapter<List<Sponsor>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Sponsor::class.java
        ),
        emptySet(), "sponsors"
    )

    /**
     * Same construction as the sponsors adapter, with LeaderboardCategory as the element type.
     */
    private val leaderboardCategoriesListAdapter: JsonAdapter<List<LeaderboardCategory>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            LeaderboardCategory::class.java
        ),
        emptySet(), "leaderboardCategories"
    )

    @Volatile
    private var cachedConstructor: Constructor<RangeEvent>? = null
    /**
     * Required properties that are absent raise missingProperty, and those sent as explicit null
     * raise unexpectedNull. Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RangeEvent {
        // A set bit i means constructor parameter i should take its default. Starting at -1 sets
        // all 32 bits, and the loop below only ever clears bits 10, 11 and 12, which are courseId,
        // courseName and holeSet.
        var mask = -1
        // Every local starts null so that a missing key can be detected after the loop, even for
        // properties whose final type is non-null.
        var id: String? = null
        var name: String? = null
        var rangeId: String? = null
        var status: String? = null
        var hostUserId: String? = null
        var userJoined: String? = null
        var userLastResult: String? = null
        var start: String? = null
        var end: String? = null
        var gameMode: String? = null
        var courseId: String? = null
        var courseName: String? = null
        var holeSet: Int? = null
        var configurationId: String? = null
        var rules: String? = null
        var termsAndConditions: String? = null
        var numberOfPlayers: Int? = null
        var maxNumberOfPlayers: Int? = null
        var host: String? = null
        var coHost: String? = null
        var link: String? = null
        var description: String? = null
        var prizes: String? = null
        var sponsors: List<Sponsor>? = null
        var lastUpdate: String? = null
        var leaderboardCategories: List<LeaderboardCategory>? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            // selectName returns the index of the matched name in options, or -1 when the key is
            // not in it.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, including any nested object or
                    // array, are consumed, so the next pass starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null fails at once, with the JSON key and property named in the
                    // error; an absent id is caught after the loop by missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }

                2 -> {
                    rangeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rangeId",
                        "rangeId",
                        reader
                    )
                }

                3 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                }

                // Nullable properties like this one touch no mask bit, so when the key is absent
                // the value passed on is null.
                4 -> hostUserId = nullableStringAdapter.fromJson(reader)
                5 -> userJoined = nullableStringAdapter.fromJson(reader)
                6 -> userLastResult = nullableStringAdapter.fromJson(reader)
                7 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "start",
                    "start",
                    reader
                )

                8 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "end",
                    "end",
                    reader
                )

                9 -> gameMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "gameMode",
                    "gameMode",
                    reader
                )

                10 -> {
                    courseId = nullableStringAdapter.fromJson(reader)
                    // Bit 10 is cleared whenever the key is present, even with a null value, so an
                    // explicit null replaces courseId's default instead of falling back to it. For
                    // example, {"courseId": null} leaves courseId null and the mask at 0xfffffbff.
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    courseName = nullableStringAdapter.fromJson(reader)
                    // Clears bit 11 for courseName under the same rule.
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    holeSet = nullableIntAdapter.fromJson(reader)
                    // Clears bit 12 for holeSet; once all three of these keys have been seen, the
                    // mask equals 0xffffe3ff.
                    mask = mask and 0xffffefff.toInt()
                }

                13 -> configurationId = nullableStringAdapter.fromJson(reader)
                14 -> rules = nullableStringAdapter.fromJson(reader)
                15 -> termsAndConditions = nullableStringAdapter.fromJson(reader)
                // numberOfPlayers is the only required Int, read through the primitive adapter.
                16 -> numberOfPlayers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "numberOfPlayers",
                    "numberOfPlayers",
                    reader
                )

                17 -> maxNumberOfPlayers = nullableIntAdapter.fromJson(reader)
                18 -> host = nullableStringAdapter.fromJson(reader)
                19 -> coHost = nullableStringAdapter.fromJson(reader)
                20 -> link = nullableStringAdapter.fromJson(reader)
                21 -> description = nullableStringAdapter.fromJson(reader)
                22 -> prizes = nullableStringAdapter.fromJson(reader)
                // Both list properties must be present and non-null; an empty array is accepted
                // and gives an empty list.
                23 -> sponsors = sponsorsListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "sponsors",
                        "sponsors",
                        reader
                    )

                24 -> lastUpdate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "lastUpdate",
                        "lastUpdate",
                        reader
                    )

                25 -> leaderboardCategories = leaderboardCategoriesListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "leaderboardCategories",
                        "leaderboardCategories",
                        reader
                    )

                26 -> imageUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so the reader sits after this object for whatever reads next.
        reader.endObject()
        // 0xffffe3ff is -1 with bits 10, 11 and 12 cleared, meaning all three defaultable keys
        // were present. Every argument is then known, so the ordinary constructor runs without
        // reflection.
        if (mask == 0xffffe3ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RangeEvent(
                id = id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                ),
                name = name ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader
                ),
                rangeId = rangeId ?: throw Util.missingProperty(
                    "rangeId",
                    "rangeId",
                    reader
                ),
                status = status ?: throw Util.missingProperty(
                    "status",
                    "status",
                    reader
                ),
                hostUserId = hostUserId,
                userJoined = userJoined,
                userLastResult = userLastResult,
                start = start ?: throw Util.missingProperty(
                    "start",
                    "start",
                    reader
                ),
                end = end ?: throw Util.missingProperty("end", "end", reader),
                gameMode = gameMode ?: throw Util.missingProperty(
                    "gameMode",
                    "gameMode",
                    reader
                ),
                courseId = courseId,
                courseName = courseName,
                holeSet = holeSet,
                configurationId = configurationId,
                rules = rules,
                termsAndConditions = termsAndConditions,
                numberOfPlayers = numberOfPlayers ?: throw Util.missingProperty(
                    "numberOfPlayers",
                    "numberOfPlayers",
                    reader
                ),
                maxNumberOfPlayers = maxNumberOfPlayers,
                host = host,
                coHost = coHost,
                link = link,
                description = description,
                prizes = prizes,
                sponsors = sponsors ?: throw Util.missingProperty(
                    "sponsors",
                    "sponsors",
                    reader
                ),
                lastUpdate = lastUpdate ?: throw Util.missingProperty(
                    "lastUpdate",
                    "lastUpdate",
                    reader
                ),
                leaderboardCategories = leaderboardCategories ?: throw Util.missingProperty(
                    "leaderboardCategories", "leaderboardCategories", reader
                ),
                imageUrl = imageUrl
            )
        } else {
            // At least one defaultable key was absent, so the constructor taking the 27 values
            // plus an int mask and a marker is used. Its parameter types must follow RangeEvent's
            // property order exactly, with holeSet and maxNumberOfPlayers boxed and
            // numberOfPlayers primitive, or getDeclaredConstructor throws.
            val localConstructor: Constructor<RangeEvent> = this.cachedConstructor
                ?: RangeEvent::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // Passes the values in declaration order, then the mask and a null marker. For a
            // parameter with a default, a set bit makes the constructor ignore the passed value;
            // bits for parameters without defaults have no effect. Example: if only holeSet is
            // missing, the mask is 0xfffff3ff with bit 12 still set, so holeSet takes its default
            // while courseId and courseName keep the values read.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                ),
                name ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader
                ),
                rangeId ?: throw Util.missingProperty(
                    "rangeId",
                    "rangeId",
                    reader
                ),
                status ?: throw Util.missingProperty(
                    "status",
                    "status",
                    reader
                ),
                hostUserId,
                userJoined,
                userLastResult,
                start ?: throw Util.missingProperty(
                    "start",
                    "start",
                    reader
                ),
                end ?: throw Util.missingProperty("end", "end", reader),
                gameMode ?: throw Util.missingProperty(
                    "gameMode",
                    "gameMode",
                    reader
                ),
                courseId,
                courseName,
                holeSet,
                configurationId,
                rules,
                termsAndConditions,
                numberOfPlayers ?: throw Util.missingProperty(
                    "numberOfPlayers",
                    "numberOfPlayers",
                    reader
                ),
                maxNumberOfPlayers,
                host,
                coHost,
                link,
                description,
                prizes,
                sponsors ?: throw Util.missingProperty(
                    "sponsors",
                    "sponsors",
                    reader
                ),
                lastUpdate ?: throw Util.missingProperty(
                    "lastUpdate",
                    "lastUpdate",
                    reader
                ),
                leaderboardCategories ?: throw Util.missingProperty(
                    "leaderboardCategories", "leaderboardCategories", reader
                ),
                imageUrl,
                mask,
                null
            )
        }
    }

    /**
     * A null RangeEvent is refused, so a caller that needs to write null must wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: RangeEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, with nullable values going through the
        // nullable adapters, so the output reads back through the same branches of fromJson.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("rangeId")
        stringAdapter.toJson(writer, value.rangeId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("hostUserId")
        nullableStringAdapter.toJson(writer, value.hostUserId)
        writer.name("userJoined")
        nullableStringAdapter.toJson(writer, value.userJoined)
        writer.name("userLastResult")
        nullableStringAdapter.toJson(writer, value.userLastResult)
        writer.name("start")
        stringAdapter.toJson(writer, value.start)
        writer.name("end")
        stringAdapter.toJson(writer, value.end)
        writer.name("gameMode")
        stringAdapter.toJson(writer, value.gameMode)
        writer.name("courseId")
        nullableStringAdapter.toJson(writer, value.courseId)
        writer.name("courseName")
        nullableStringAdapter.toJson(writer, value.courseName)
        writer.name("holeSet")
        nullableIntAdapter.toJson(writer, value.holeSet)
        writer.name("configurationId")
        nullableStringAdapter.toJson(writer, value.configurationId)
        writer.name("rules")
        nullableStringAdapter.toJson(writer, value.rules)
        writer.name("termsAndConditions")
        nullableStringAdapter.toJson(writer, value.termsAndConditions)
        writer.name("numberOfPlayers")
        intAdapter.toJson(writer, value.numberOfPlayers)
        writer.name("maxNumberOfPlayers")
        nullableIntAdapter.toJson(writer, value.maxNumberOfPlayers)
        writer.name("host")
        nullableStringAdapter.toJson(writer, value.host)
        writer.name("coHost")
        nullableStringAdapter.toJson(writer, value.coHost)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("prizes")
        nullableStringAdapter.toJson(writer, value.prizes)
        writer.name("sponsors")
        sponsorsListAdapter.toJson(writer, value.sponsors)
        writer.name("lastUpdate")
        stringAdapter.toJson(writer, value.lastUpdate)
        writer.name("leaderboardCategories")
        leaderboardCategoriesListAdapter.toJson(writer, value.leaderboardCategories)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    /**
     * Fixed description of this adapter; the 32 only presizes the builder.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RangeEvent").append(')')
    }
}
