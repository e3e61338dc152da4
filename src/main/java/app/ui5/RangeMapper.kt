/*
 * Converts a range between three shapes: fromEntry builds the app's Range from the network
 * fragment, toRecord flattens a Range into the Room row, and toRange (also reached through
 * fromRecord) rebuilds a Range from that row. Both inbound paths decode the type number through
 * the one private rangeType helper, and toRecord writes its inverse, so a type survives the Range
 * → row → Range round trip. The row has two slots that Range lacks; toRecord fills them with null
 * and 0f, and toRange does not read them.
 */
package app.ui5

import app.event.RangeFragment
import app.model.LocationState
import app.model.Range
import app.range2.RangeEntity

/**
 * Maps a range between the back end's GraphQL RangeFragment, the app's Range and the Room row
 * (RangeEntity). The range type travels as 1 mobile, 2 monitor, 3 hybrid (LocationState's order);
 * any other number is an unknown type.
 */
object RangeMapper {

    /**
     * The fragment carries no distance, so it starts at 0. hasActiveEvents is true only when
     * rangeEvents is present and its upcoming or ongoing list is non-empty; a null rangeEvents
     * gives false.
     */
    fun fromEntry(fragment: RangeFragment): Range = Range(
        internalId = fragment.id.toInt(),
        id = fragment.externalId,
        name = fragment.name,
        addressLine1 = fragment.addressLine1,
        addressLine2 = fragment.addressLine2,
        addressLine3 = fragment.addressLine3,
        addressLine4 = fragment.addressLine4,
        city = fragment.city,
        latitude = fragment.latitude,
        longitude = fragment.longitude,
        distance = 0L,
        countryCode = fragment.countryCode,
        timezone = fragment.timezone,
        rangeType = rangeType(fragment.rangeType),
        isPrivate = fragment.isPrivate,
        isLive = fragment.isLive,
        isDoesRangeCharge = fragment.doesRangeCharge,
        hasActiveEvents = fragment.rangeEvents?.let { it.upcoming.isNotEmpty() || it.ongoing.isNotEmpty() } ?: false,
        longDriveLeaderboardEnabled = fragment.longDriveLeaderboardEnabled,
    )

    /**
     * The arguments are positional, so their order must match RangeEntity's constructor. A null
     * type is stored as 0, which rangeType later decodes back to null; hybrid (ordinal 2) is
     * stored as 3.
     */
    fun toRecord(range: Range): RangeEntity = RangeEntity(
        range.internalId, range.id, range.name, range.addressLine1, range.addressLine2,
        range.addressLine3, range.addressLine4, range.city, range.latitude, range.longitude,
        range.distance, null, range.countryCode, range.timezone, range.rangeType?.let { it.ordinal + 1 } ?: 0,
        0f, range.isPrivate, range.isLive, range.isDoesRangeCharge, range.hasActiveEvents,
        range.longDriveLeaderboardEnabled,
    )

    fun toRange(entity: RangeEntity): Range = Range(
        entity.internalId, entity.id, entity.name, entity.addressLine1, entity.addressLine2,
        entity.addressLine3, entity.addressLine4, entity.city, entity.latitude, entity.longitude,
        entity.distance, entity.countryCode, entity.timezone, rangeType(entity.rangeType),
        entity.isPrivate, entity.isLive, entity.isDoesRangeCharge, entity.hasActiveEvents,
        entity.longDriveLeaderboardEnabled,
    )

    /** UserClubRepository's name for [toRange]. */
    fun fromRecord(entity: RangeEntity): Range = toRange(entity)

    /**
     * Shifts the 1-based stored number to a 0-based index. For example, 2 gives index 1, which is
     * monitor; 0 gives -1 and any number past the last entry gives null.
     */
    private fun rangeType(value: Int): LocationState? = LocationState.entries.getOrNull(value - 1)
}
