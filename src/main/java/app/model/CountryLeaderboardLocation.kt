/*
 * Identifies a leaderboard chosen by country code, which it can store in preferences, turn into a
 * display name and pass through a Parcel. Saving writes a type value together with the code. The
 * display name looks the code up in CountryCode and uses its string resource, or the raw code if
 * there is no match. The parcel form holds only the code.
 */
package app.model

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import app.dralatia.mappers.CountryCode
import app.wifi.PrefsWriter

data class CountryLeaderboardLocation(override val countryCode: String) : LeaderboardLocation {
    override fun saveLeaderboardLocation(sp: SharedPreferences) {
        // The type is written before the code, and both keys must match whatever reads the stored
        // location back.
        PrefsWriter.putValue(sp, "leaderboard_type", 1)
        PrefsWriter.putValue(sp, "leaderboardLocationPrefCountryCode", countryCode)
    }

    override fun getDisplayName(context: Context): String {
        val countryCode = CountryCode.values().firstOrNull { this.countryCode == it.code }
        // Unknown codes are shown as the raw code string rather than failing.
        return countryCode?.let { context.getString(it.nameRes) } ?: this.countryCode
    }

    /**
     * Reads the single string written by writeToParcel, and a null value throws.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryLeaderboardLocation> = object : Parcelable.Creator<CountryLeaderboardLocation> {
            override fun createFromParcel(parcel: Parcel): CountryLeaderboardLocation {
                return CountryLeaderboardLocation(parcel)
            }

            override fun newArray(size: Int): Array<CountryLeaderboardLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
