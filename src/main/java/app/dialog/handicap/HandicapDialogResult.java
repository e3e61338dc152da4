/*
 * Adds no members to Parcelable, so implementations only need to meet Parcelable's contract.
 */
package app.dialog.handicap;

import android.os.Parcelable;

public interface HandicapDialogResult extends Parcelable {
}
