package app.model

import android.os.Parcelable

/**
 * Combines Parcelable with Comparable, so one type can be parcelled and sorted.
 */
sealed interface ParcelableComparable : Parcelable, Comparable<ParcelableComparable>
