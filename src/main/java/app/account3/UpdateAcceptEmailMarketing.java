/*
 * Update message carrying one boolean. Equality, hash and text all come from that flag, so any two
 * instances built with false are equal.
 */
package app.account3;

import app.util.UtilsKt;

public final class UpdateAcceptEmailMarketing implements UpdateStateMarker {
    public final boolean accepts;

    public UpdateAcceptEmailMarketing(boolean accepts) {
        this.accepts = accepts;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UpdateAcceptEmailMarketing)) return false;
        return accepts == ((UpdateAcceptEmailMarketing) obj).accepts;
    }

    @Override
    public int hashCode() {
        // Gives 1231 for true and 1237 for false, matching equals.
        return Boolean.hashCode(accepts);
    }

    @Override
    public String toString() {
        return UtilsKt.appendBoolAndString(new StringBuilder("UpdateAcceptEmailMarketing(accepts="), accepts, ")");
    }
}
