/*
 * Converts a RangeFragment to and from the fields of a JSON object. It uses the library's scalar
 * adapters for plain values and RangeEventsAdapter for the nested events. The companion's toJson
 * and fromJson share FIELD_NAMES: toJson writes keys in that order, and fromJson maps each key's
 * index to a branch. Neither method opens or closes the object, so the caller does that around the
 * call. Adding a field means changing FIELD_NAMES, both methods and RangeFragment together.
 */
package app.event

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The conversion lives in the companion, so callers use RangeFragmentAdapter.toJson and fromJson
 * directly, without an instance.
 */
abstract class RangeFragmentAdapter : Adapter<RangeFragment> {
  companion object {
    /**
     * Each name's index is its branch number in fromJson; for example, "rangeEvents" is 16.
     * Inserting or reordering names without renumbering the branches would assign values to the
     * wrong fields.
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

    /** The item adapters' name for [FIELD_NAMES]. */
    val RESPONSE_NAMES get() = FIELD_NAMES

    /**
     * Writes all 18 keys in FIELD_NAMES order, and a nullable key is written even when its value
     * is null.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RangeFragment) {
      writer.name("id")
      LongAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("externalId")
      StringAdapter.toJson(writer, customScalarAdapters, value.externalId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("addressLine1")
      // The four address lines and timezone are the nullable strings, so they go through
      // NullableStringAdapter rather than StringAdapter.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine1)
      writer.name("addressLine2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine2)
      writer.name("addressLine3")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine3)
      writer.name("addressLine4")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine4)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("latitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
      writer.name("timezone")
      // timezone is nullable while city and countryCode are not, so only timezone here may be
      // written as null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timezone)
      writer.name("rangeType")
      IntAdapter.toJson(writer, customScalarAdapters, value.rangeType)
      writer.name("isLive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isLive)
      writer.name("countryCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("isPrivate")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrivate)
      writer.name("doesRangeCharge")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.doesRangeCharge)
      writer.name("rangeEvents")
      // rangeEvents may be null. The wrapping RangeEventsAdapter.obj().nullable() must stay
      // the same as the one used in fromJson.
      RangeEventsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.rangeEvents)
      writer.name("longDriveLeaderboardEnabled")
      // longDriveLeaderboardEnabled is the last key written, matching its final index, 17.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.longDriveLeaderboardEnabled)
    }

    /**
     * Keys are matched by name, so they may arrive in any order. A repeated key keeps its last
     * value. Any result of selectName without a branch ends the loop.
     */
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RangeFragment {
      // Each local stays null until its key is read. Null means "not seen" for the 12 required
      // fields, and "absent or JSON null" for the six nullable ones.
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
        // For example, the key "city" has index 7 in FIELD_NAMES, so it lands in the branch that
        // reads city with StringAdapter.
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
          1 -> externalId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The address lines accept JSON null, which leaves the local null just as a missing key
          // does.
          3 -> addressLine1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> addressLine2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> addressLine3 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> addressLine4 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          // The coordinates are required doubles; a missing latitude or longitude fails at
          // construction below, not here.
          8 -> latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          10 -> timezone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> rangeType = IntAdapter.fromJson(reader, customScalarAdapters)
          12 -> isLive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
          14 -> isPrivate = BooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> doesRangeCharge = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null here yields a null rangeEvents. An object is read by RangeEventsAdapter,
          // which requires both of its arrays.
          16 -> rangeEvents = RangeEventsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          17 -> longDriveLeaderboardEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Any required field missing from the input makes its !! throw NullPointerException. The six
      // nullable fields pass through as read and default to null.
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
