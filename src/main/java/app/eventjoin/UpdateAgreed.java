/*
 * Carries the agreed flag as an EventState value. Two instances are equal exactly when their flags
 * match, and hashCode follows Boolean.hashCode, so equal values hash alike.
 */
package app.eventjoin;

import app.util.UtilsKt;

public final class UpdateAgreed implements EventState {
    public final boolean agreed;

    public UpdateAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateAgreed)) return false;
        UpdateAgreed other = (UpdateAgreed) o;
        return agreed == other.agreed;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(agreed);
    }

    @Override
    public final String toString() {
        return UtilsKt.appendBoolAndString(new StringBuilder("UpdateAgreed(agreed="), agreed, ")");
    }
}
