/*
 * Carries one boolean, followed, which alone decides equality and hashing; toString hands its
 * prefix, the flag and ")" to UtilsKt.appendBoolAndString.
 */
package app.graphql;

import app.util.UtilsKt;

public final class FollowResult {
    public final boolean followed;

    public FollowResult(boolean followed) {
        this.followed = followed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowResult)) {
            return false;
        }
        return this.followed == ((FollowResult) obj).followed;
    }

    @Override
    public final int hashCode() {
        // True hashes to 1231, false to 1237.
        return Boolean.hashCode(this.followed);
    }

    @Override
    public final String toString() {
        return UtilsKt.appendBoolAndString(new StringBuilder("Follow(followed="), this.followed, ")");
    }
}
