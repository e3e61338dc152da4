package app.model

import android.os.Parcel

data class AllCountry(
        val isGlobal: Boolean
) : ParcelableComparable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as 1/0; CREATOR treats only 1 as true.
        dest.writeInt(if (isGlobal) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sorts after every Country and ties with any AllCountry; the when has no else, so it must
     * cover every ParcelableComparable subtype.
     */
    override fun compareTo(other: ParcelableComparable): Int {
        return when (other) {
            is Country -> 1
            is AllCountry -> 0
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        @JvmField val CREATOR = parcelableCreator { source ->
            // Important to use the same property order when reading as the one used when writing
            AllCountry(
                isGlobal = source.readInt() == 1
            )

        }
    }
}
