/*
 * Groups shot ranges under one country code, keeps them sorted and orders countries for display.
 * Ranges are inserted by binary search, so the list stays ordered by the same comparator used for
 * lookup. Countries compare by their positive minimum distance first and by code otherwise, and
 * they sort before an AllCountry entry. To parcel, it writes the code, the range count, each range
 * as a Serializable and then minDistance, and CREATOR reads them back in that exact order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.model.RangeOrder
import app.leaderboard.DelegatingComparator
import app.dralatia.mappers.CountryCode
import java.util.Collections

/**
 * wrapper class for preserving shot range data for each country
 */
data class Country(val countryCode: String, val ranges: ArrayList<Range> = ArrayList(), var minDistance: Long = 0): ParcelableComparable {

    /**
     * Takes the country code and uses the range's distance as minDistance, but the ranges list
     * starts empty, so the range itself is not stored.
     */
    constructor(range: Range): this(range.countryCode, ArrayList<Range>(), range.distance)

    override fun compareTo(other: ParcelableComparable): Int = compareCountry(other)
    override fun describeContents(): Int = 0

    fun getSortOrder(): Int {
        // Searches every CountryCode value for a matching code and returns 0 when none matches.
        val countryCode = CountryCode.values().firstOrNull { this.countryCode == it.code }
        return countryCode?.sortOrder ?: 0
    }

    fun compareCountry(other: ParcelableComparable): Int {
        return when (other) {
            is AllCountry -> -1
            is Country -> {
                // Distance decides only when both values are positive and differ: 120 vs 80 gives
                // a positive result, while 0 vs 80 or 80 vs 80 falls back to comparing codes.
                if (this.minDistance > 0 && other.minDistance > 0 && this.minDistance != other.minDistance) {
                    this.minDistance.compareTo(other.minDistance)
                } else {
                    this.countryCode.compareTo(other.countryCode)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun addRange(range: Range) {
        // Binary search is only correct if ranges is already sorted by this same comparator, which
        // holds as long as every insertion goes through addRange.
        val pos = Collections.binarySearch(ranges, range, DelegatingComparator(2, RangeOrder))
        // a negative result encodes the insertion point that keeps the list sorted
        val insertAt = if (pos >=0) pos else pos*-1 -1
        // For example, pos -3 gives insertion point 2, and an exact match inserts at the found
        // index, beside the equal element.
        ranges.add(insertAt, range)
    }

    override fun writeToParcel(dest: Parcel, pflags: Int) {
        dest.writeString(countryCode)
        dest.writeInt(this.ranges.size)
        // Each range is written as a Serializable, so Range must implement Serializable for
        // writing and reading to work.
        this.ranges.forEach { dest.writeSerializable(it) }
        dest.writeLong(this.minDistance)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Country> {
            override fun createFromParcel(source: Parcel): Country {
                // A null code in the parcel throws here.
                val countryCode = source.readString()!!
                val rangeSize = source.readInt()
                val ranges = ArrayList<Range>()
                // With a count of 0 the range 1..0 is empty and no ranges are read.
                for (i in 1..rangeSize) {
                    val range = source.readSerializable() as Range
                    ranges.add(range)
                }
                val distance = source.readLong()
                return Country(countryCode, ranges, distance)
            }

            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        }

    }
}
