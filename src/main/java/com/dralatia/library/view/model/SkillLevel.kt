/*
 * Maps a decimal handicap to one of five bands with inclusive bounds and formats each band as
 * text, while a Parcel carries only the constant's name.
 */
package com.dralatia.library.view.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model.parcelableCreator
import com.dralatia.library.R
import formatting.formatSignedDecimal
import java.math.BigDecimal

@Keep
enum class SkillLevel(val min: BigDecimal? = null, val max: BigDecimal? = null) : Parcelable {
    /**
     * contains compares with compareTo, which ignores scale, so ADVANCED holds 2.8 since 0.0 ≤ 2.8
     * ≤ 9.9, BEGINNER holds any value ≥ 36.0 and ELITE any value ≤ -0.1.
     */
    BEGINNER(min = BigDecimal("36.0")),
    NOVICE(min = BigDecimal("25.0"), max = BigDecimal("35.9")),
    INTERMEDIATE(min = BigDecimal("10.0"), max = BigDecimal("24.9")),
    ADVANCED(min = BigDecimal("0.0"), max = BigDecimal("9.9")),
    ELITE(max = BigDecimal("-0.1"));

    /**
     * Since each constant sets at least one bound, the throws in contains and
     * getHandicapRangeString are never reached.
     */
    init {
        require(min != null || max != null) { "Either min or max needs to be non-nullable" }
    }

    /**
     * Returns true if the skill level contains the value given.
     *
     * e.g. an advanced player would contain a "2.8" player value.
     */
    operator fun contains(value: BigDecimal) = min?.let { maxValue ->
        max?.let { minValue ->
            value <= minValue && value >= maxValue
        } ?: (value >= maxValue)
    }
        ?: max?.let { minValue ->
            value <= minValue
        }
        ?: throw IllegalStateException("Either min or max needs to be non-nullable")

    /**
     * With both bounds set this gives "min-max", and with one bound it fills a string resource
     * with that bound's formatted value.
     */
    fun getHandicapRangeString(context: Context) = min?.let { minValue ->
        max?.let {
            "${minValue.formatSignedDecimal()}-${it.formatSignedDecimal()}"
        } ?: context.getString(R.string.profile_skill_level_min, minValue.formatSignedDecimal())
    } ?: max?.let {
        context.getString(R.string.profile_skill_level_max, it.formatSignedDecimal())
    } ?: throw IllegalStateException("Either min or max needs to be non-nullable")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        /**
         * valueOf rebuilds the constant from its name, and a null string throws.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SkillLevel> = parcelableCreator { valueOf(it.readString()!!) }
    }
}
