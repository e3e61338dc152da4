/*
 * Describes a leaderboard location tied to one range. It can be shown by its name, saved into
 * SharedPreferences through PrefsWriter, and sent across a Parcel. writeToParcel and CREATOR must
 * keep the same field order.
 */
package com.dralatia.library.view.model

import app.model.LeaderboardLocation
import app.wifi.PrefsWriter
import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model.parcelableCreator

/**
 * A leaderboard location that refers to a specific range.
 */
@Keep
data class RangeLeaderboardLocation(
  val name: String?,
  val rangeId: String?,
  val rangeInternalId: Int,
  override val countryCode: String
) :
  LeaderboardLocation {
  /**
   * Falls back to an empty string when name is null. The context argument is not used.
   */
  override fun getDisplayName(context: Context): String {
    return name ?: ""
  }

  override fun saveLeaderboardLocation(sp: SharedPreferences) {

    // Stores 0 under leaderboard_type along with the range id, internal id, name and country code.
    // The name is saved under the key leaderboardLocationPrefCountry.
    PrefsWriter.putValue(sp, "leaderboard_type", 0)
    PrefsWriter.putValue(sp, "leaderboard_range_pref_id", rangeId)
    PrefsWriter.putValue(sp, "leaderboardLocationPref", rangeInternalId)
    PrefsWriter.putValue(sp, "leaderboardLocationPrefCountry", name)
    PrefsWriter.putValue(sp, "leaderboardLocationPrefCountryCode", countryCode)

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RangeLeaderboardLocation> = parcelableCreator {
      // Reads fields in the order they are written, and a null country code in the parcel throws
      // here.
      RangeLeaderboardLocation(it.readString(), it.readString(), it.readInt(), it.readString()!!)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeString(rangeId)
    dest.writeInt(rangeInternalId)
    dest.writeString(countryCode)
  }
}
