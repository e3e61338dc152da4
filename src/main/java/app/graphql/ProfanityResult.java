/*
 * Carries one boolean, isProfane, which alone decides equality; the hash is Boolean.hashCode (1231
 * for true, 1237 for false), and toString goes through UtilsKt.appendBoolAndString with ")" as
 * closing text.
 */
package app.graphql;

import app.util.UtilsKt;

public final class ProfanityResult {
    public final boolean isProfane;

    public ProfanityResult(boolean isProfane) {
        this.isProfane = isProfane;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfanityResult)) {
            return false;
        }
        return this.isProfane == ((ProfanityResult) obj).isProfane;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isProfane);
    }

    @Override
    public final String toString() {
        return UtilsKt.appendBoolAndString(new StringBuilder("IsProfane(isProfane="), this.isProfane, ")");
    }
}
