/*
 * Rebuilds score and tee-shot values from a Parcel. A kind fixed when the creator is constructed
 * selects which type to read. Both methods throw IllegalArgumentException for a kind outside 5, 13
 * and 14. The unchecked cast means a T that does not match the kind fails only at the caller.
 */
package app.dialog.handicap

import android.os.Parcel
import android.os.Parcelable
import app.score.Challenge
import com.dralatia.library.gameDetails.pgaShowGame.data.TeeShots
import com.dralatia.library.gameDetails.pgaShowGame.data.TeeShotsHits

/**
 * Parcelable.Creator of the classes whose CREATOR names it by [kind], reading the fields back in
 * the order their writeToParcel wrote them (the same kinds as [PageLoader]): 5 [Challenge],
 * 13 [TeeShots], 14 [TeeShotsHits].
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // Reads ten strings in order. Each readString() result is forced non-null, so a null
        // written in any of the ten positions throws NullPointerException.
        5 -> Challenge(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!
        )
        // Reads an int and four doubles, then two TeeShotsHits read straight from the same parcel.
        // Each of those consumes three ints, so the writer must use exactly this order.
        13 -> TeeShots(
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            TeeShotsHits.CREATOR.createFromParcel(parcel),
            TeeShotsHits.CREATOR.createFromParcel(parcel)
        )
        14 -> TeeShotsHits(parcel.readInt(), parcel.readInt(), parcel.readInt())
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    } as T

    /**
     * Arrays of the concrete type, filled with nulls, so the cast holds whenever T matches the
     * kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        5 -> arrayOfNulls<Challenge>(size)
        13 -> arrayOfNulls<TeeShots>(size)
        14 -> arrayOfNulls<TeeShotsHits>(size)
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    } as Array<T?>
}
