/*
 * Immutable pairing of a CourseSource value with a long expiration. Equality and hashing use both
 * fields.
 */
package app.contacts;

import app.audience.selector.CourseSource;
import app.text.DoubleHashing;

public final class ExpiringEntry {
    public final long expiration;
    public final CourseSource value;

    /**
     * The value must be non-null, since equals and hashCode call methods on it without a null
     * check.
     */
    public ExpiringEntry(CourseSource courseSource, long j) {
        this.value = courseSource;
        this.expiration = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpiringEntry)) {
            return false;
        }
        ExpiringEntry expiringEntry = (ExpiringEntry) obj;
        return this.value.equals(expiringEntry.value) && this.expiration == expiringEntry.expiration;
    }

    public final int hashCode() {
        // Combines as 31 times the value's hash plus the expiration's hash, matching the two
        // fields equals tests.
        return Long.hashCode(this.expiration) + (this.value.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Entry(value=");
        sb.append(this.value);
        sb.append(", expiration=");
        // The builder holds "Entry(value=..., expiration=" and is passed on with the expiration
        // and ')'.
        return DoubleHashing.finishWithLongAndChar(sb, this.expiration, ')');
    }
}
