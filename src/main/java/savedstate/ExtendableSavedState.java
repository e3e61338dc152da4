package savedstate;

import B7.SavedStateCreator;

import a0.G_2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import p2.b_2;

/**
 * A saved state that also holds a map of string keys to nested {@link Bundle} states.
 */
public final class ExtendableSavedState extends b_2 {

  /** An {@link Parcelable.Creator} for restoring an {@link ExtendableSavedState}. */
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new SavedStateCreator(9);
  public final G_2 states;

  /**
   * Creates an {@link ExtendableSavedState} wrapping the given {@link Parcelable} super state.
   */
  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    this.states = new G_2(0);
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them: super state, count, keys, then
   * Bundles. Both arrays are sized to the count first because these Parcel reads fill an array
   * that already exists.
   */
  public ExtendableSavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    final int size = in.readInt();
    final String[] keys = new String[size];
    in.readStringArray(keys);
    final Bundle[] states = new Bundle[size];
    in.readTypedArray(states, Bundle.CREATOR);
    this.states = new G_2(size);
    for (int i = 0; i < size; i++) {
      // Keys and Bundles pair up by array index, so keys[i] belongs with states[i].
      this.states.put(keys[i], states[i]);
    }
  }

  @Override
  public final String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + states
        + "}";
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Keep this write order in step with the Parcel constructor. With no entries it still writes a
    // count of 0 followed by two empty arrays.
    super.writeToParcel(dest, flags);
    final G_2 states = this.states;
    final int size = states.c;
    dest.writeInt(size);
    final String[] keys = new String[size];
    final Bundle[] savedStates = new Bundle[size];
    for (int i = 0; i < size; i++) {
      keys[i] = (String) states.g(i);
      savedStates[i] = (Bundle) states.k(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(savedStates, 0);
  }
}
