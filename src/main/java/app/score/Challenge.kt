/*
 * Holds one challenge's identity, dates, game mode and display text as plain strings, and flattens
 * them into a Parcel so a Challenge can travel inside a Bundle or Intent.
 */
package app.score

import android.os.Parcel
import android.os.Parcelable
import app.dialog.handicap.ParcelCreator

data class Challenge(
        val id: String,
        val name: String,
        val openDate: String,
        val startDate: String,
        val endDate: String,
        val closeDate: String,
        val description: String,
        val gameMode: String,
        val imageUrl: String,
        val tagLine: String) : Parcelable {

    /**
     * Writes the ten fields in declaration order; the reader behind CREATOR must take them back in
     * exactly this order, so any added or reordered field must change both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(openDate)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(closeDate)
        dest.writeString(description)
        dest.writeString(gameMode)
        dest.writeString(imageUrl)
        dest.writeString(tagLine)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Challenge> = ParcelCreator(5)
    }
}
