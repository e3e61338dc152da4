/*
 * Converts EventDetails to and from JSON through Apollo's JsonReader and JsonWriter. fromJson asks
 * the reader for one field name at a time and matches it to a position in RESPONSE_NAMES. It keeps
 * each value in a nullable local and builds EventDetails once the loop ends, throwing if a
 * required field is still null. toJson writes all 22 names in the same order and hands the host,
 * hole set, sponsor and category values to their own adapters. Neither method opens or closes the
 * surrounding JSON object, so the caller must already be inside it.
 */
package app.event

import app.scalars.ScalarAdapter
import app.type.EventStatus
import app.type.HoleSet
import org.threeten.bp.Instant
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The only field is the read-only RESPONSE_NAMES list, so this single shared instance holds no
 * per-call state.
 */
object EventDetailsAdapter : Adapter<EventDetails> {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson are
     * keyed by those positions. Inserting or reordering a name therefore means renumbering every
     * later branch. Example: "holeSet" sits at index 9, so branch 9 reads it.
     */
    val RESPONSE_NAMES = listOf(
        "name",
        "host",
        "status",
        "start",
        "end",
        "gameMode",
        "courseId",
        "courseName",
        "configurationId",
        "holeSet",
        "termsAndConditions",
        "rules",
        "numberOfPlayers",
        "maxNumberOfPlayers",
        "coHost",
        "link",
        "description",
        "prizes",
        "sponsors",
        "lastUpdate",
        "leaderboardCategories",
        "imageUrl",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventDetails {
        // Every local starts as null so the final build step can tell absent required fields from
        // present ones; optional fields that never appear simply stay null.
        var _name: String? = null
        var _host: Host? = null
        var _status: EventStatus? = null
        var _start: Instant? = null
        var _end: Instant? = null
        var _gameMode: String? = null
        var _courseId: String? = null
        var _courseName: String? = null
        var _configurationId: String? = null
        var _holeSet: HoleSet? = null
        var _termsAndConditions: String? = null
        var _rules: String? = null
        var _numberOfPlayers: Int? = null
        var _maxNumberOfPlayers: Int? = null
        var _coHost: String? = null
        var _link: String? = null
        var _description: String? = null
        var _prizes: String? = null
        var _sponsors: ArrayList<Sponsor>? = null
        var _lastUpdate: Instant? = null
        var _leaderboardCategories: ArrayList<LeaderboardCategory>? = null
        var _imageUrl: String? = null
        // The loop runs until the when hits its else branch; any result outside 0..21 breaks out,
        // and a key seen twice overwrites the value stored for it earlier.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> { _name = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                // obj(true) wraps EventHostAdapter so the nested host object is read in buffered
                // mode; toJson uses the same wrapping so both directions agree.
                1 -> { _host = EventHostAdapter.obj(true).fromJson(reader, customScalarAdapters)
                }
                // Unrecognized status values fall back to UNKNOWN__
                2 -> { _status = reader.nextString()!!.let { string ->
                    EventStatus.values().find { it.rawValue == string } ?: EventStatus.UNKNOWN__
                }
                }
                // A null value throws at !! before Instant.parse runs, so start can never be read as
                // missing.
                3 -> { _start = reader.nextString()!!.let {
                    Instant.parse(it)
                }
                }
                // Same handling as start: a JSON null or text Instant.parse cannot read throws
                // here instead of leaving end null.
                4 -> { _end = reader.nextString()!!.let {
                    Instant.parse(it)
                }
                }
                5 -> { _gameMode = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                6 -> { _courseId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                7 -> { _courseName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                8 -> { _configurationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                // nullable() turns a JSON null into a null holeSet instead of passing it to
                // HoleSetAdapter.
                9 -> { _holeSet = HoleSetAdapter.nullable().fromJson(reader, customScalarAdapters)
                }
                10 -> { _termsAndConditions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                11 -> { _rules = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                // Unlike maxNumberOfPlayers below, this uses the non-null IntAdapter, and the
                // value is unwrapped with !! when the result is built.
                12 -> { _numberOfPlayers = IntAdapter.fromJson(reader, customScalarAdapters)
                }
                13 -> { _maxNumberOfPlayers = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                }
                14 -> { _coHost = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                15 -> { _link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                16 -> { _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                17 -> { _prizes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                // The array is walked by hand: beginArray, one ImageAdapter.obj() parse per
                // element while hasNext is true, then endArray. An empty array [] yields an empty
                // list, which passes the later !! check. A missing sponsors key leaves the local
                // null and fails that check.
                18 -> {
                    val sponsorAdapter = ImageAdapter.obj()
                    reader.beginArray()
                    val sponsorList = ArrayList<Sponsor>()
                    while (reader.hasNext()) {
                        sponsorList.add(sponsorAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                    _sponsors = sponsorList
                }
                // lastUpdate follows the same non-null Instant.parse path as start and end.
                19 -> { _lastUpdate = reader.nextString()!!.let {
                    Instant.parse(it)
                }
                }
                20 -> {
                    // Same hand-built array loop as sponsors, parsing each element with
                    // UserInfoAdapter.obj() into a LeaderboardCategory; the resulting list is
                    // required in the same way.
                    val categoryAdapter = UserInfoAdapter.obj()
                    reader.beginArray()
                    val categoryList = ArrayList<LeaderboardCategory>()
                    while (reader.hasNext()) {
                        categoryList.add(categoryAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                    _leaderboardCategories = categoryList
                }
                21 -> { _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // Ten fields are unwrapped with !!. A response lacking any of name, host, status, start,
        // end, gameMode, numberOfPlayers, sponsors, lastUpdate or leaderboardCategories throws
        // NullPointerException here. The other twelve pass through as null when absent.
        return EventDetails(
            name = _name!!,
            host = _host!!,
            status = _status!!,
            start = _start!!,
            end = _end!!,
            gameMode = _gameMode!!,
            courseId = _courseId,
            courseName = _courseName,
            configurationId = _configurationId,
            holeSet = _holeSet,
            termsAndConditions = _termsAndConditions,
            rules = _rules,
            numberOfPlayers = _numberOfPlayers!!,
            maxNumberOfPlayers = _maxNumberOfPlayers,
            coHost = _coHost,
            link = _link,
            description = _description,
            prizes = _prizes,
            sponsors = _sponsors!!,
            lastUpdate = _lastUpdate!!,
            leaderboardCategories = _leaderboardCategories!!,
            imageUrl = _imageUrl
        )
    }

    /**
     * Writes fields in RESPONSE_NAMES order and always emits every name, even for null optional
     * values, which the nullable adapters write as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventDetails) {

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("host")
        // The same obj(true) wrapping as in fromJson, so the host object is written in the shape
        // fromJson reads back.
        EventHostAdapter.obj(true).toJson(writer, customScalarAdapters, value.host)

        writer.name("status")
        // Only rawValue is written, so a status that fromJson turned into UNKNOWN__ does not keep
        // the unrecognized text it was read from.
        writer.value(value.status.rawValue)

        writer.name("start")
        // start, end and lastUpdate are read with Instant.parse, so the text written here must stay
        // parseable by it for a round trip.
        ScalarAdapter.writeValue(writer, customScalarAdapters, value.start)

        writer.name("end")
        ScalarAdapter.writeValue(writer, customScalarAdapters, value.end)

        writer.name("gameMode")
        StringAdapter.toJson(writer, customScalarAdapters, value.gameMode)

        writer.name("courseId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.courseId)

        writer.name("courseName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.courseName)

        writer.name("configurationId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.configurationId)

        writer.name("holeSet")
        HoleSetAdapter.nullable().toJson(writer, customScalarAdapters, value.holeSet)

        writer.name("termsAndConditions")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsAndConditions)

        writer.name("rules")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.rules)

        writer.name("numberOfPlayers")
        IntAdapter.toJson(writer, customScalarAdapters, value.numberOfPlayers)

        writer.name("maxNumberOfPlayers")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxNumberOfPlayers)

        writer.name("coHost")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.coHost)

        writer.name("link")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)

        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("prizes")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.prizes)

        writer.name("sponsors")
        // Sponsors are written element by element inside beginArray/endArray, mirroring the read
        // loop; an empty list becomes [].
        val sponsorAdapter = ImageAdapter.obj()
        writer.beginArray()
        for (sponsor in value.sponsors) {
            sponsorAdapter.toJson(writer, customScalarAdapters, sponsor)
        }
        writer.endArray()

        writer.name("lastUpdate")
        ScalarAdapter.writeValue(writer, customScalarAdapters, value.lastUpdate)

        writer.name("leaderboardCategories")
        // Categories use the same UserInfoAdapter.obj() element adapter as fromJson, so a written
        // list reads back through the same path.
        val categoryAdapter = UserInfoAdapter.obj()
        writer.beginArray()
        for (category in value.leaderboardCategories) {
            categoryAdapter.toJson(writer, customScalarAdapters, category)
        }
        writer.endArray()

        writer.name("imageUrl")
        // imageUrl is the last field written; the writer is left inside the enclosing object for
        // the caller to close.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
}
