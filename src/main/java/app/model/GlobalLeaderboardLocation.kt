/*
 * Global leaderboard location that shows the global string resource as its name and parcels only
 * its optional country code.
 */
package app.model

import android.content.Context
import android.os.Parcel
import app.R
import app.dralatia.mappers.LeaderboardType
import app.wifi.PrefsWriter
import android.content.SharedPreferences

data class GlobalLeaderboardLocation(override val countryCode: String?) : LeaderboardLocation {

    override fun getDisplayName(context: Context): String = context.getString(R.string.global)

    override fun describeContents() = 0

    override fun saveLeaderboardLocation(sp: SharedPreferences) {
        // Loads the leaderboard type enum before the type is stored
        LeaderboardType.values()
        PrefsWriter.putValue(sp, "leaderboard_type", 2)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only countryCode, which CREATOR reads back with one readString, so both sides
        // must stay in step.
        dest.writeString(countryCode)
    }

    companion object {

        @JvmField
        val CREATOR = parcelableCreator { GlobalLeaderboardLocation(it.readString()) }
    }
}
