/*
 * Abstract Parcelable base; concrete subclasses must supply the Parcelable methods.
 */
package app.model;

import android.os.Parcelable;

public abstract class ParcelableItem implements Parcelable {
}
