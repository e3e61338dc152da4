/*
 * Holds one range's identity, address, coordinates, flags and optional events. Its nullable fields
 * are the ones RangeFragmentAdapter allows to be missing or null.
 */
package app.event

data class RangeFragment(
  val id: Long,
  val externalId: String,
  val name: String,
  val addressLine1: String?,
  val addressLine2: String?,
  val addressLine3: String?,
  val addressLine4: String?,
  val city: String,
  val latitude: Double,
  val longitude: Double,
  val timezone: String?,
  val rangeType: Int,
  val isLive: Boolean,
  val countryCode: String,
  val isPrivate: Boolean,
  val doesRangeCharge: Boolean,
  val rangeEvents: RangeEvents?,
  val longDriveLeaderboardEnabled: Boolean,
)
