/*
 * Saved instance state for a side sheet behavior. It adds one int, taken from the behavior, after
 * the state written by its superclass.
 */
package app.sidesheet;

import B7.f_2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState
extends p2.b_2 {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new f_2(7);
    public final int sideSheetState;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Must read in the same order that writeToParcel writes: the superclass data first, then
        // this int.
        this.sideSheetState = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.sideSheetState);
    }

    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior sideSheetBehavior) {
        super(absSavedState);
        this.sideSheetState = sideSheetBehavior.h;
    }
}
