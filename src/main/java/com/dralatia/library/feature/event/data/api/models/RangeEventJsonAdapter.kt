package com.dralatia.library.feature.event.data.api.models

import Y9.E_2
import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2
import app.json.types.e_2
import app.core3.b_2
import java.lang.reflect.Constructor

/**
 * Reads and writes RangeEvent by key. The key order in options, the branch numbers in the reader
 * loop and the constructor parameter order must all agree. The branch number picks the field and,
 * for courseId, courseName and holeSet, also the mask bit.
 */
class RangeEventJsonAdapter(moshi: z_2) :
    l<RangeEvent>() {
    /**
     * A key's position in this list is its branch number in the reader loop: "id" is 0 and
     * "imageUrl" is 26.
     */
    private val options: b_2 = b_2.x(
        "id", "name", "rangeId", "status", "hostUserId", "userJoined", "userLastResult", "start",
        "end", "gameMode", "courseId", "courseName", "holeSet", "configurationId", "rules",
        "termsAndConditions", "numberOfPlayers", "maxNumberOfPlayers", "host", "coHost", "link",
        "description", "prizes", "sponsors", "lastUpdate", "leaderboardCategories", "imageUrl",
    )

    private val stringAdapter: l<String> = moshi.b(
        String::class.java,
        emptySet(), "id"
    )

    private val nullableStringAdapter: l<String?> = moshi.b(
        String::class.java,
        emptySet(), "hostUserId"
    )

    private val nullableIntAdapter: l<Int?> = moshi.b(
        Int::class.javaObjectType,
        emptySet(), "holeSet"
    )

    /**
     * Primitive int adapter, used only for numberOfPlayers, which the constructor takes as a
     * non-null int.
     */
    private val intAdapter: l<Int> = moshi.b(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "numberOfPlayers"
    )

    private val sponsorsListAdapter: l<List<Sponsor>> = moshi.b(
        E_2.f(
            MutableList::class.java,
            Sponsor::class.java
        ),
        emptySet(), "sponsors"
    )

    private val leaderboardCategoriesListAdapter: l<List<LeaderboardCategory>> = moshi.b(
        E_2.f(
            MutableList::class.java,
            LeaderboardCategory::class.java
        ),
        emptySet(), "leaderboardCategories"
    )

    /**
     * Filled on first use of the reflective path and reused afterwards. Volatile so that other
     * threads see the stored constructor. Two threads that race each look it up and store an equal
     * one.
     */
    @Volatile
    private var cachedConstructor: Constructor<RangeEvent>? = null
    /**
     * Builds a RangeEvent from one JSON object. Required keys (id, name, rangeId, status, start,
     * end, gameMode, numberOfPlayers, sponsors, lastUpdate, leaderboardCategories) throw when
     * present with null and also when missing. The other keys may be absent or null.
     */
    override fun a(reader: o_2): RangeEvent {
        // One bit per constructor parameter, all set at the start. A bit still set means that
        // parameter was not read and should take its default. Only bits 10, 11 and 12 are ever
        // cleared.
        var mask = -1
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
        reader.c()
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            when (reader.y(options)) {
                -1 -> {
                    // Key not in options: skip it so that unlisted fields do not stop the parse.
                    reader.D()
                    reader.z()
                }

                0 -> {
                    // Throws here when the key is present but its value is null. A missing key is
                    // caught after the loop instead.
                    id = stringAdapter.a(reader) ?: throw e_2.j(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    name = stringAdapter.a(reader) ?: throw e_2.j(
                        "name",
                        "name",
                        reader
                    )
                }

                2 -> {
                    rangeId = stringAdapter.a(reader) ?: throw e_2.j(
                        "rangeId",
                        "rangeId",
                        reader
                    )
                }

                3 -> {
                    status = stringAdapter.a(reader) ?: throw e_2.j(
                        "status",
                        "status",
                        reader
                    )
                }

                // Nullable fields without defaults keep an explicit null as read and need no mask
                // bit.
                4 -> hostUserId = nullableStringAdapter.a(reader)
                5 -> userJoined = nullableStringAdapter.a(reader)
                6 -> userLastResult = nullableStringAdapter.a(reader)
                7 -> start = stringAdapter.a(reader) ?: throw e_2.j(
                    "start",
                    "start",
                    reader
                )

                8 -> end = stringAdapter.a(reader) ?: throw e_2.j(
                    "end",
                    "end",
                    reader
                )

                9 -> gameMode = stringAdapter.a(reader) ?: throw e_2.j(
                    "gameMode",
                    "gameMode",
                    reader
                )

                10 -> {
                    courseId = nullableStringAdapter.a(reader)
                    // courseId is parameter 10, so clear bit 10. An explicit null is then kept
                    // rather than replaced by the default.
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    courseName = nullableStringAdapter.a(reader)
                    // courseName is parameter 11, so clear bit 11.
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    holeSet = nullableIntAdapter.a(reader)
                    // holeSet is parameter 12, so clear bit 12.
                    mask = mask and 0xffffefff.toInt()
                }

                13 -> configurationId = nullableStringAdapter.a(reader)
                14 -> rules = nullableStringAdapter.a(reader)
                15 -> termsAndConditions = nullableStringAdapter.a(reader)
                // numberOfPlayers is a primitive int in the constructor, so a null here cannot be
                // passed on and throws.
                16 -> numberOfPlayers = intAdapter.a(reader) ?: throw e_2.j(
                    "numberOfPlayers",
                    "numberOfPlayers",
                    reader
                )

                // maxNumberOfPlayers has no mask bit, so it is passed as read and stays null when
                // absent.
                17 -> maxNumberOfPlayers = nullableIntAdapter.a(reader)
                18 -> host = nullableStringAdapter.a(reader)
                19 -> coHost = nullableStringAdapter.a(reader)
                20 -> link = nullableStringAdapter.a(reader)
                21 -> description = nullableStringAdapter.a(reader)
                22 -> prizes = nullableStringAdapter.a(reader)
                23 -> sponsors = sponsorsListAdapter.a(reader)
                    ?: throw e_2.j(
                        "sponsors",
                        "sponsors",
                        reader
                    )

                24 -> lastUpdate = stringAdapter.a(reader)
                    ?: throw e_2.j(
                        "lastUpdate",
                        "lastUpdate",
                        reader
                    )

                25 -> leaderboardCategories = leaderboardCategoriesListAdapter.a(reader)
                    ?: throw e_2.j(
                        "leaderboardCategories",
                        "leaderboardCategories",
                        reader
                    )

                26 -> imageUrl = nullableStringAdapter.a(reader)
            }
        }
        reader.o()
        // 0xffffe3ff is -1 with bits 10, 11 and 12 cleared, meaning all three keys with defaults
        // were present. If only courseId was present, the mask is 0xfffffbff, which fails this
        // test and takes the reflective path.
        if (mask == 0xffffe3ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RangeEvent(
                id = id ?: throw e_2.e(
                    "id",
                    "id",
                    reader
                ),
                name = name ?: throw e_2.e(
                    "name",
                    "name",
                    reader
                ),
                rangeId = rangeId ?: throw e_2.e(
                    "rangeId",
                    "rangeId",
                    reader
                ),
                status = status ?: throw e_2.e(
                    "status",
                    "status",
                    reader
                ),
                hostUserId = hostUserId,
                userJoined = userJoined,
                userLastResult = userLastResult,
                start = start ?: throw e_2.e(
                    "start",
                    "start",
                    reader
                ),
                end = end ?: throw e_2.e("end", "end", reader),
                gameMode = gameMode ?: throw e_2.e(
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
                numberOfPlayers = numberOfPlayers ?: throw e_2.e(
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
                sponsors = sponsors ?: throw e_2.e(
                    "sponsors",
                    "sponsors",
                    reader
                ),
                lastUpdate = lastUpdate ?: throw e_2.e(
                    "lastUpdate",
                    "lastUpdate",
                    reader
                ),
                leaderboardCategories = leaderboardCategories ?: throw e_2.e(
                    "leaderboardCategories", "leaderboardCategories", reader
                ),
                imageUrl = imageUrl
            )
        } else {
            // Default-argument constructor: the 27 fields, then the mask as an int, then a
            // trailing marker parameter. The types must mirror RangeEvent's constructor exactly,
            // including primitive int for numberOfPlayers and boxed Int for holeSet and
            // maxNumberOfPlayers, or the lookup fails.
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
                    e_2.c
                ).also { this.cachedConstructor = it }
            // Passes the mask so that every parameter whose bit is still set gets its declared
            // default. The trailing null fills the marker slot. Required fields are still checked
            // before the call.
            return localConstructor.newInstance(
                id ?: throw e_2.e(
                    "id",
                    "id",
                    reader
                ),
                name ?: throw e_2.e(
                    "name",
                    "name",
                    reader
                ),
                rangeId ?: throw e_2.e(
                    "rangeId",
                    "rangeId",
                    reader
                ),
                status ?: throw e_2.e(
                    "status",
                    "status",
                    reader
                ),
                hostUserId,
                userJoined,
                userLastResult,
                start ?: throw e_2.e(
                    "start",
                    "start",
                    reader
                ),
                end ?: throw e_2.e("end", "end", reader),
                gameMode ?: throw e_2.e(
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
                numberOfPlayers ?: throw e_2.e(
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
                sponsors ?: throw e_2.e(
                    "sponsors",
                    "sponsors",
                    reader
                ),
                lastUpdate ?: throw e_2.e(
                    "lastUpdate",
                    "lastUpdate",
                    reader
                ),
                leaderboardCategories ?: throw e_2.e(
                    "leaderboardCategories", "leaderboardCategories", reader
                ),
                imageUrl,
                mask,
                null
            )
        }
    }

    /**
     * Writes every key in the same order as options, nullable ones included. A null RangeEvent
     * itself is rejected.
     */
    override fun e(writer: r_2, value: RangeEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.q("id")
        stringAdapter.e(writer, value.id)
        writer.q("name")
        stringAdapter.e(writer, value.name)
        writer.q("rangeId")
        stringAdapter.e(writer, value.rangeId)
        writer.q("status")
        stringAdapter.e(writer, value.status)
        writer.q("hostUserId")
        nullableStringAdapter.e(writer, value.hostUserId)
        writer.q("userJoined")
        nullableStringAdapter.e(writer, value.userJoined)
        writer.q("userLastResult")
        nullableStringAdapter.e(writer, value.userLastResult)
        writer.q("start")
        stringAdapter.e(writer, value.start)
        writer.q("end")
        stringAdapter.e(writer, value.end)
        writer.q("gameMode")
        stringAdapter.e(writer, value.gameMode)
        writer.q("courseId")
        nullableStringAdapter.e(writer, value.courseId)
        writer.q("courseName")
        nullableStringAdapter.e(writer, value.courseName)
        writer.q("holeSet")
        nullableIntAdapter.e(writer, value.holeSet)
        writer.q("configurationId")
        nullableStringAdapter.e(writer, value.configurationId)
        writer.q("rules")
        nullableStringAdapter.e(writer, value.rules)
        writer.q("termsAndConditions")
        nullableStringAdapter.e(writer, value.termsAndConditions)
        writer.q("numberOfPlayers")
        // numberOfPlayers goes through the primitive adapter, matching the reader.
        intAdapter.e(writer, value.numberOfPlayers)
        writer.q("maxNumberOfPlayers")
        nullableIntAdapter.e(writer, value.maxNumberOfPlayers)
        writer.q("host")
        nullableStringAdapter.e(writer, value.host)
        writer.q("coHost")
        nullableStringAdapter.e(writer, value.coHost)
        writer.q("link")
        nullableStringAdapter.e(writer, value.link)
        writer.q("description")
        nullableStringAdapter.e(writer, value.description)
        writer.q("prizes")
        nullableStringAdapter.e(writer, value.prizes)
        writer.q("sponsors")
        sponsorsListAdapter.e(writer, value.sponsors)
        writer.q("lastUpdate")
        stringAdapter.e(writer, value.lastUpdate)
        writer.q("leaderboardCategories")
        leaderboardCategoriesListAdapter.e(writer, value.leaderboardCategories)
        writer.q("imageUrl")
        nullableStringAdapter.e(writer, value.imageUrl)
        writer.l()
    }

    /**
     * The capacity of 32 is the exact length: 21 for "GeneratedJsonAdapter(", 10 for "RangeEvent"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RangeEvent").append(')')
    }
}
