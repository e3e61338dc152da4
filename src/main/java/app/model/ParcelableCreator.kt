package app.model

import android.os.Parcel
import android.os.Parcelable

/** A Parcelable.Creator that reads one T from a parcel with [create]. */
inline fun <reified T> parcelableCreator(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = create(source)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
