/*
 * Key object compared by its int id.
 */
package app.lifecycle;

import I6.E_2;

import java.util.Arrays;

public final class IdentityKey {
    public final int id;

    public IdentityKey(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IdentityKey)) {
            return false;
        }
        IdentityKey other = (IdentityKey) object;
        // Equal ids are not enough: both E_2.m(null, null) calls must also return true.
        return this.id == other.id
                && E_2.m(null, null)
                && E_2.m(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes the id together with FALSE and two nulls, so equal ids always give equal hashes.
        Object[] o = { this.id, Boolean.FALSE, null, null };
        return Arrays.hashCode(o);
    }
}
