package app.model;

import android.os.Parcelable;

/**
 * Combines Parcelable with Comparable, so one type can be parcelled and sorted.
 */
public interface ParcelableComparable extends Parcelable, Comparable<ParcelableComparable> {

}
