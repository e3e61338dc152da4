/*
 * Value type for the home destination's single boolean argument, read from a navigation Bundle
 * under "play_now". Equality, hashing and the string form all depend only on that flag.
 */
package app.dialog;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.util.DoubleHashing;
import app.util.UtilsKt;

public final class HomeFragmentArgs implements NavArgs {
    public final boolean playNow;

    public HomeFragmentArgs(boolean playNow) {
        this.playNow = playNow;
    }

    public static final HomeFragmentArgs fromBundle(Bundle bundle) {
        // When hasArgument reports no "play_now" entry, the flag defaults to false. For example,
        // an empty bundle yields HomeFragmentArgs(playNow=false).
        boolean playNow = DoubleHashing.INSTANCE.hasArgument(bundle, "bundle", HomeFragmentArgs.class, "play_now") ? bundle.getBoolean("play_now") : false;
        return new HomeFragmentArgs(playNow);
    }

    @Override
    public final String toString() {
        return UtilsKt.appendBoolAndString(new StringBuilder("HomeFragmentArgs(playNow="), this.playNow, ")");
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: equal flags give equal hashes.
        return Boolean.hashCode(this.playNow);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (!(obj instanceof HomeFragmentArgs)) {
            return false;
        }
        if (this.playNow != ((HomeFragmentArgs) obj).playNow) {
            z = false;
        }
        return z;
    }
}
