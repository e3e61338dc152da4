/*
 * Carries a single boolean, deleted, that alone decides equality; toString passes its prefix, the
 * flag and the closing ")" to UtilsKt.appendBoolAndString.
 */
package app.graphql;

import app.util.UtilsKt;

public final class DeleteAccountResult {
    public final boolean deleted;

    public DeleteAccountResult(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteAccountResult)) {
            return false;
        }
        return this.deleted == ((DeleteAccountResult) obj).deleted;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false, so the two states never share a
        // hash.
        return Boolean.hashCode(this.deleted);
    }

    @Override
    public final String toString() {
        return UtilsKt.appendBoolAndString(new StringBuilder("DeleteAccount(deleted="), this.deleted, ")");
    }
}
