/*
 * Parcelable handle to layout dependencies that are not themselves parcelled: only the string key
 * crosses the Parcel, and getArgs resolves it in a static in-process map.
 */
package app.layout.args;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import support.IndexedCreator;

// LAYOUT ARGS / KEY
public final class LayoutArgsKey implements Parcelable {
    /**
     * Shared by every key in the process; if the entry for a key is absent, getArgs throws
     * LayoutArgsException.
     */
    public static final HashMap argsRegistry = new HashMap();
    public static final Parcelable.Creator<LayoutArgsKey> CREATOR = new IndexedCreator(13);
    public final String key;

    public LayoutArgsKey(String str) {
        this.key = str;
    }


    public final LayoutComponents getArgs() {
        try {
            LayoutComponents args = (LayoutComponents) argsRegistry.get(this.key);
            if (args != null) {
                return args;
            }
            throw new LayoutArgsException("Layout args no longer available");
        } catch (Throwable th) {
            // sneakyThrow rethrows the LayoutArgsException, or any failure from the lookup,
            // unchanged and without a throws clause.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
    }

    public LayoutArgsKey(Parcel parcel) {
        // Reads the key back in the same order writeToParcel wrote it, and a key written as null
        // reads back as null.
        this.key = parcel.readString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
