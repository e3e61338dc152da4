package app.event

import app.adapter.TypeAdapter
import app.scalars.ScalarAdapter
import config.EventStatus
import config.HoleSet
import Mi.f_2
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object EventDetailsAdapter : a_2<EventDetails> {
    /**
     * The branches in j match fields by their index in this list (name is 0, imageUrl is 21), so
     * reorder or insert only together with those branches.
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
    /**
     * Accepts fields in any order and ends the loop on any index outside 0..21. A required field
     * still unset at that point throws a NullPointerException at its !! in the constructor call.
     */
    override fun j(reader: d_2, customScalarAdapters: i): EventDetails {
        var _name: String? = null
        var _host: Host? = null
        var _status: EventStatus? = null
        var _start: f_2? = null
        var _end: f_2? = null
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
        var _lastUpdate: f_2? = null
        var _leaderboardCategories: ArrayList<LeaderboardCategory>? = null
        var _imageUrl: String? = null
        while(true) {
            when (reader.V(RESPONSE_NAMES)) {
                0 -> { _name = c_2.a.j(reader, customScalarAdapters)
                }
                // Must use the same adapter settings as the host write in n, so hosts round-trip.
                1 -> { _host = c_2.b(EventHostAdapter, true).j(reader, customScalarAdapters)
                }
                // Unrecognized status values fall back to UNKNOWN__
                2 -> { _status = reader.r()!!.let { string ->
                    EventStatus.values().find { it.rawValue == string } ?: EventStatus.UNKNOWN__
                }
                }
                // A null value throws at !! before f_2.p runs, so start can never be read as
                // missing.
                3 -> { _start = reader.r()!!.let {
                    f_2.p(it)
                }
                }
                4 -> { _end = reader.r()!!.let {
                    f_2.p(it)
                }
                }
                5 -> { _gameMode = c_2.a.j(reader, customScalarAdapters)
                }
                // courseId and the other optional strings are left null when absent.
                6 -> { _courseId = c_2.g.j(reader, customScalarAdapters)
                }
                7 -> { _courseName = c_2.g.j(reader, customScalarAdapters)
                }
                8 -> { _configurationId = c_2.g.j(reader, customScalarAdapters)
                }
                9 -> { _holeSet = c_2.a(TypeAdapter.regionAdapter).j(reader, customScalarAdapters)
                }
                10 -> { _termsAndConditions = c_2.g.j(reader, customScalarAdapters)
                }
                11 -> { _rules = c_2.g.j(reader, customScalarAdapters)
                }
                12 -> { _numberOfPlayers = c_2.b.j(reader, customScalarAdapters)
                }
                13 -> { _maxNumberOfPlayers = c_2.i.j(reader, customScalarAdapters)
                }
                14 -> { _coHost = c_2.g.j(reader, customScalarAdapters)
                }
                15 -> { _link = c_2.g.j(reader, customScalarAdapters)
                }
                16 -> { _description = c_2.g.j(reader, customScalarAdapters)
                }
                17 -> { _prizes = c_2.g.j(reader, customScalarAdapters)
                }
                // An empty array gives an empty list, not null. The calls before and after the
                // loop must stay paired around it.
                18 -> {
                    val sponsorAdapter = c_2.b(ImageAdapter, false)
                    reader.i()
                    val sponsorList = ArrayList<Sponsor>()
                    while (reader.hasNext()) {
                        sponsorList.add(sponsorAdapter.j(reader, customScalarAdapters))
                    }
                    reader.h()
                    _sponsors = sponsorList
                }
                19 -> { _lastUpdate = reader.r()!!.let {
                    f_2.p(it)
                }
                }
                // Same pattern as sponsors, with the element adapter n also uses.
                20 -> {
                    val categoryAdapter = c_2.b(UserInfoAdapter, false)
                    reader.i()
                    val categoryList = ArrayList<LeaderboardCategory>()
                    while (reader.hasNext()) {
                        categoryList.add(categoryAdapter.j(reader, customScalarAdapters))
                    }
                    reader.h()
                    _leaderboardCategories = categoryList
                }
                21 -> { _imageUrl = c_2.g.j(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // Here sponsors and leaderboardCategories count as required: absence throws, even though
        // an empty array is fine.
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
     * Writes all 22 fields in the same order and spelling as RESPONSE_NAMES.
     */
    override fun n(writer: e_2, customScalarAdapters: i, value: EventDetails) {

        writer.f0("name")
        c_2.a.n(writer, customScalarAdapters, value.name)

        writer.f0("host")
        c_2.b(EventHostAdapter, true).n(writer, customScalarAdapters, value.host)

        writer.f0("status")
        // A status read as UNKNOWN__ is written back as UNKNOWN__.rawValue, so the original
        // unrecognized text is lost.
        writer.N(value.status.rawValue)

        writer.f0("start")
        // start, end and lastUpdate are read with f_2.p, so the text written here must stay
        // parseable by it for a round trip.
        ScalarAdapter.writeValue(writer, customScalarAdapters, value.start)

        writer.f0("end")
        ScalarAdapter.writeValue(writer, customScalarAdapters, value.end)

        writer.f0("gameMode")
        c_2.a.n(writer, customScalarAdapters, value.gameMode)

        writer.f0("courseId")
        c_2.g.n(writer, customScalarAdapters, value.courseId)

        writer.f0("courseName")
        c_2.g.n(writer, customScalarAdapters, value.courseName)

        writer.f0("configurationId")
        c_2.g.n(writer, customScalarAdapters, value.configurationId)

        writer.f0("holeSet")
        c_2.a(TypeAdapter.regionAdapter).n(writer, customScalarAdapters, value.holeSet)

        writer.f0("termsAndConditions")
        c_2.g.n(writer, customScalarAdapters, value.termsAndConditions)

        writer.f0("rules")
        c_2.g.n(writer, customScalarAdapters, value.rules)

        writer.f0("numberOfPlayers")
        c_2.b.n(writer, customScalarAdapters, value.numberOfPlayers)

        writer.f0("maxNumberOfPlayers")
        c_2.i.n(writer, customScalarAdapters, value.maxNumberOfPlayers)

        writer.f0("coHost")
        c_2.g.n(writer, customScalarAdapters, value.coHost)

        writer.f0("link")
        c_2.g.n(writer, customScalarAdapters, value.link)

        writer.f0("description")
        c_2.g.n(writer, customScalarAdapters, value.description)

        writer.f0("prizes")
        c_2.g.n(writer, customScalarAdapters, value.prizes)

        writer.f0("sponsors")
        // Must match the element adapter used for sponsors in j.
        val sponsorAdapter = c_2.b(ImageAdapter, false)
        writer.i()
        for (sponsor in value.sponsors) {
            sponsorAdapter.n(writer, customScalarAdapters, sponsor)
        }
        writer.h()

        writer.f0("lastUpdate")
        ScalarAdapter.writeValue(writer, customScalarAdapters, value.lastUpdate)

        writer.f0("leaderboardCategories")
        // Must match the element adapter used for leaderboardCategories in j.
        val categoryAdapter = c_2.b(UserInfoAdapter, false)
        writer.i()
        for (category in value.leaderboardCategories) {
            categoryAdapter.n(writer, customScalarAdapters, category)
        }
        writer.h()

        writer.f0("imageUrl")
        c_2.g.n(writer, customScalarAdapters, value.imageUrl)
    }
}
