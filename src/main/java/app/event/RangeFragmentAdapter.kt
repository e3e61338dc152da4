package app.event

import m4.a_2
import m4.c_2
import m4.i
import q4.d_2

abstract class RangeFragmentAdapter : a_2<RangeFragment> {
  companion object {
    /**
     * V returns a name's position in this list. The positions must stay aligned with the when
     * branches in fromJson, or values land in the wrong fields.
     */
    val FIELD_NAMES = listOf(
      "id",
      "externalId",
      "name",
      "addressLine1",
      "addressLine2",
      "addressLine3",
      "addressLine4",
      "city",
      "latitude",
      "longitude",
      "timezone",
      "rangeType",
      "isLive",
      "countryCode",
      "isPrivate",
      "doesRangeCharge",
      "rangeEvents",
      "longDriveLeaderboardEnabled"
    )

    /**
     * Every field is written, in FIELD_NAMES order, including the optional ones when they are
     * null.
     */
    fun toJson(writer: q4.e_2, customScalarAdapters: i, value: RangeFragment) {
      writer.f0("id")
      // The id here is a Long. In RangeIdAdapter and EventIdAdapter it is a String.
      c_2.d.n(writer, customScalarAdapters, value.id)
      writer.f0("externalId")
      c_2.a.n(writer, customScalarAdapters, value.externalId)
      writer.f0("name")
      c_2.a.n(writer, customScalarAdapters, value.name)
      writer.f0("addressLine1")
      // The four address lines and timezone are the nullable strings, so they go through c_2.g
      // rather than c_2.a.
      c_2.g.n(writer, customScalarAdapters, value.addressLine1)
      writer.f0("addressLine2")
      c_2.g.n(writer, customScalarAdapters, value.addressLine2)
      writer.f0("addressLine3")
      c_2.g.n(writer, customScalarAdapters, value.addressLine3)
      writer.f0("addressLine4")
      c_2.g.n(writer, customScalarAdapters, value.addressLine4)
      writer.f0("city")
      c_2.a.n(writer, customScalarAdapters, value.city)
      writer.f0("latitude")
      c_2.c.n(writer, customScalarAdapters, value.latitude)
      writer.f0("longitude")
      c_2.c.n(writer, customScalarAdapters, value.longitude)
      writer.f0("timezone")
      c_2.g.n(writer, customScalarAdapters, value.timezone)
      writer.f0("rangeType")
      c_2.b.n(writer, customScalarAdapters, value.rangeType)
      writer.f0("isLive")
      c_2.e.n(writer, customScalarAdapters, value.isLive)
      writer.f0("countryCode")
      c_2.a.n(writer, customScalarAdapters, value.countryCode)
      writer.f0("isPrivate")
      c_2.e.n(writer, customScalarAdapters, value.isPrivate)
      writer.f0("doesRangeCharge")
      c_2.e.n(writer, customScalarAdapters, value.doesRangeCharge)
      writer.f0("rangeEvents")
      // rangeEvents may be null. The wrapping c_2.a(c_2.b(RangeEventsAdapter, false)) must stay
      // the same as the one used in fromJson.
      c_2.a(c_2.b(RangeEventsAdapter, false)).n(writer, customScalarAdapters, value.rangeEvents)
      writer.f0("longDriveLeaderboardEnabled")
      c_2.e.n(writer, customScalarAdapters, value.longDriveLeaderboardEnabled)
    }

    /**
     * Keys are matched by name, so they may arrive in any order. A repeated key keeps its last
     * value. Any result of V without a branch ends the loop.
     */
    fun fromJson(reader: d_2, customScalarAdapters: i): RangeFragment {
      var id: Long? = null
      var externalId: String? = null
      var name: String? = null
      var addressLine1: String? = null
      var addressLine2: String? = null
      var addressLine3: String? = null
      var addressLine4: String? = null
      var city: String? = null
      var latitude: Double? = null
      var longitude: Double? = null
      var timezone: String? = null
      var rangeType: Int? = null
      var isLive: Boolean? = null
      var countryCode: String? = null
      var isPrivate: Boolean? = null
      var doesRangeCharge: Boolean? = null
      var rangeEvents: RangeEvents? = null
      var longDriveLeaderboardEnabled: Boolean? = null

      while (true) {
        when (reader.V(FIELD_NAMES)) {
          0 -> id = c_2.d.j(reader, customScalarAdapters)
          1 -> externalId = c_2.a.j(reader, customScalarAdapters)
          2 -> name = c_2.a.j(reader, customScalarAdapters)
          3 -> addressLine1 = c_2.g.j(reader, customScalarAdapters)
          4 -> addressLine2 = c_2.g.j(reader, customScalarAdapters)
          5 -> addressLine3 = c_2.g.j(reader, customScalarAdapters)
          6 -> addressLine4 = c_2.g.j(reader, customScalarAdapters)
          7 -> city = c_2.a.j(reader, customScalarAdapters)
          8 -> latitude = c_2.c.j(reader, customScalarAdapters)
          9 -> longitude = c_2.c.j(reader, customScalarAdapters)
          10 -> timezone = c_2.g.j(reader, customScalarAdapters)
          11 -> rangeType = c_2.b.j(reader, customScalarAdapters)
          12 -> isLive = c_2.e.j(reader, customScalarAdapters)
          13 -> countryCode = c_2.a.j(reader, customScalarAdapters)
          14 -> isPrivate = c_2.e.j(reader, customScalarAdapters)
          15 -> doesRangeCharge = c_2.e.j(reader, customScalarAdapters)
          16 -> rangeEvents = c_2.a(c_2.b(RangeEventsAdapter, false)).j(reader, customScalarAdapters)
          17 -> longDriveLeaderboardEnabled = c_2.e.j(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each non-nullable field must have been read, or its !! throws. The address lines, timezone
      // and rangeEvents stay null when absent.
      return RangeFragment(
        id = id!!,
        externalId = externalId!!,
        name = name!!,
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        addressLine3 = addressLine3,
        addressLine4 = addressLine4,
        city = city!!,
        latitude = latitude!!,
        longitude = longitude!!,
        timezone = timezone,
        rangeType = rangeType!!,
        isLive = isLive!!,
        countryCode = countryCode!!,
        isPrivate = isPrivate!!,
        doesRangeCharge = doesRangeCharge!!,
        rangeEvents = rangeEvents,
        longDriveLeaderboardEnabled = longDriveLeaderboardEnabled!!
      )
    }
  }
}
