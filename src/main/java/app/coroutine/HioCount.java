/*
 * Immutable HioState holding one int count; equality and hash depend only on count, and toString
 * renders it with an HIO(count= prefix.
 */
package app.coroutine;

import app.dispatch.StringFormatter;

public final class HioCount implements HioState {

    public final int count;

    public HioCount(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HioCount)) return false;
        HioCount o = (HioCount) other;
        return this.count == o.count;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so equal counts hash equal.
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder().append("HIO(count="), count, ")");
    }
}
