/*
 * Serializable range record with address, coordinates, country and feature flags. Identity rests
 * on internalId alone, so two ranges with the same internalId are equal and hash alike even when
 * every other field differs. Sorting uses name instead, so sorted order and equality can disagree.
 */
package app.model

import android.content.Context
import android.util.Log
import app.dralatia.mappers.CountryCode
import app.dralatia.mappers.DefaultValue
import java.io.Serializable

class Range(
        val internalId: Int,
        val id: String,
        val name: String,
        val addressLine1: String?,
        val addressLine2: String?,
        val addressLine3: String?,
        val addressLine4: String?,
        val city: String?,
        val latitude: Double,
        val longitude: Double,
        var distance: Long,
        val countryCode: String,
        val timezone: String?,
        val rangeType: LocationState?,
        val isPrivate: Boolean,
        val isLive: Boolean,
        val isDoesRangeCharge: Boolean,
        val hasActiveEvents: Boolean,
        val longDriveLeaderboardEnabled: Boolean
) : Serializable, Comparable<Range> {

    fun getAddress(): String? {
        // Joins only addressLine1 and addressLine2 with ", " and skips nulls. For example, ("1
        // Main St", null) gives "1 Main St", and two nulls give null rather than an empty string.
        return listOfNotNull(addressLine1, addressLine2).takeIf { !it.isEmpty() }?.let { it.joinToString(", ") }
    }

    /**
     * Looks up the CountryCode constant whose name equals countryCode and returns its resId. An
     * unknown code is logged and yields 0.
     */
    val countryResId: Int get() {
        var result = 0

        countryCode?.let {
            try {
                CountryCode.valueOf(it)
            } catch (ex: IllegalArgumentException) {
                Log.d("CountryData", "Error when getting resId from country-code: ${ex.message}")
                null
            }
        }?.let {
            result = it.resId
        }

        return result
    }

    fun getCountryName(context: Context): String {
        // Falls back to the raw countryCode when DefaultValue has no entry for it.
        return DefaultValue.findByCode(countryCode)?.let { context.getString(it.nameResId) } ?: countryCode
    }

    override fun compareTo(other: Range): Int {
        // Uses String.compareTo, so the order is case-sensitive by char code, and equal names
        // compare as 0 even for different internalId values.
        return name.compareTo(other.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Range

        if (internalId != other.internalId) return false

        return true
    }

    override fun hashCode(): Int {
        // Returns internalId directly to match equals, so distance, the only var, can change
        // without affecting either.
        return internalId
    }

    override fun toString(): String {
        return "Range(internalId=$internalId, id=$id, name=$name, addressLine1=$addressLine1," +
                " addressLine2=$addressLine2, addressLine3=$addressLine3, addressLine4=$addressLine4," +
                " city=$city, latitude=$latitude, longitude=$longitude, distance=$distance, countryCode=$countryCode," +
                " timezone=$timezone, rangeType=$rangeType, isPrivate=$isPrivate, isLive=$isLive," +
                " isDoesRangeCharge=$isDoesRangeCharge, hasActiveEvents=$hasActiveEvents," +
                " longDriveLeaderboardEnabled=$longDriveLeaderboardEnabled)"
    }
}
