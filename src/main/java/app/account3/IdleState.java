/*
 * Idle view state carrying one boolean. Instances compare, hash and print by that flag alone, so
 * two IdleState(true) values are equal.
 */
package app.account3;

import app.util.UtilsKt;

public final class IdleState implements IdleStateMarker {
    public final boolean acceptsEmailMarketing;

    public IdleState(boolean acceptsEmailMarketing) {
        this.acceptsEmailMarketing = acceptsEmailMarketing;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IdleState)) return false;
        return acceptsEmailMarketing == ((IdleState) obj).acceptsEmailMarketing;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two states hash apart.
        return Boolean.hashCode(acceptsEmailMarketing);
    }

    @Override
    public String toString() {
        return UtilsKt.appendBoolAndString(new StringBuilder("Idle(acceptsEmailMarketing="), acceptsEmailMarketing, ")");
    }
}
