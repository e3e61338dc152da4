/*
 * Holds one int, n, which alone decides equality and the hash; toString passes its prefix, n and
 * ")" to StringFormatter.appendInt.
 */
package app.graphql;

import app.dispatch.StringFormatter;

public final class GameCompletionEvent {
    public final int n;

    public GameCompletionEvent(int n) {
        this.n = n;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameCompletionEvent)) {
            return false;
        }
        return this.n == ((GameCompletionEvent) obj).n;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns n itself, so n = 5 hashes to 5.
        return Integer.hashCode(this.n);
    }

    @Override
    public final String toString() {
        return StringFormatter.appendInt(new StringBuilder("OnCompleteAnyGameNTimes(n="), this.n, ")");
    }
}
