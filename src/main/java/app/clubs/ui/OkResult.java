/*
 * Result variant carrying one flag, with value equality: two instances are equal exactly when
 * languageChanged matches, and the hash follows the flag, so equal objects hash alike.
 */
package app.clubs.ui;

import app.util.UtilsKt;

public final class OkResult extends Result {
    public final boolean languageChanged;

    public OkResult(boolean languageChanged) {
        this.languageChanged = languageChanged;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof OkResult)) {
            return false;
        }
        OkResult okResult = (OkResult) obj;
        return this.languageChanged == okResult.languageChanged;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.languageChanged);
    }

    @Override
    public final String toString() {
        return UtilsKt.appendBoolAndString(new StringBuilder("Ok(languageChanged="), this.languageChanged, ")");
    }
}
