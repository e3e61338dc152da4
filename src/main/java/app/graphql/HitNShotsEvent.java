/*
 * Holds one int, n, that alone decides equality and hashing; toString builds its text through
 * StringFormatter.appendInt.
 */
package app.graphql;

import app.dispatch.StringFormatter;

public final class HitNShotsEvent {
    public final int n;

    public HitNShotsEvent(int n) {
        this.n = n;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HitNShotsEvent)) {
            return false;
        }
        return this.n == ((HitNShotsEvent) obj).n;
    }

    @Override
    public final int hashCode() {
        // The hash equals n, so n = 3 hashes to 3.
        return Integer.hashCode(this.n);
    }

    @Override
    public final String toString() {
        return StringFormatter.appendInt(new StringBuilder("OnHitNShots(n="), this.n, ")");
    }
}
