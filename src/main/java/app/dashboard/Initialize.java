/*
 * View action carrying a single playNow flag, with value semantics: two instances are equal
 * exactly when their flags match.
 */
package app.dashboard;

import app.util.UtilsKt;

public final class Initialize implements ViewAction {
    public final boolean playNow;

    public Initialize(boolean playNow) {
        this.playNow = playNow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Initialize)) {
            return false;
        }
        boolean playNow = ((Initialize) other).playNow;
        return this.playNow == playNow;
    }

    @Override
    public final int hashCode() {
        // Hashes true to 1231*31 = 38161 and false to 1237*31 = 38347, so equal flags always give
        // equal hashes.
        return Boolean.hashCode(this.playNow) * 31;
    }

    @Override
    public final String toString() {
        // Joins a fixed prefix, the flag and a fixed suffix that includes linkedThirdParty=null.
        return UtilsKt.appendBoolAndString(new StringBuilder("Initialize(playNow="), this.playNow, ", linkedThirdParty=null)");
    }
}
