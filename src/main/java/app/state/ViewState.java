/*
 * Abstract Parcelable base type. Subclasses must supply the Parcelable methods.
 */
package app.state;

import android.os.Parcelable;

public abstract class ViewState implements Parcelable {}
