/*
 * Effect carrying one flag, updated. Equality and hash depend only on that flag, so two effects
 * with the same value are interchangeable. toString passes a builder holding the
 * LeaveEditPlayerInfo prefix, the flag and a closing parenthesis to UtilsKt.appendBoolAndString.
 */
package app.player;

import app.util.UtilsKt;

public final class LeaveEditEffect implements PlayerEffect {
    public final boolean updated;

    public LeaveEditEffect(boolean updated) {
        this.updated = updated;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LeaveEditEffect)) {
            return false;
        }
        LeaveEditEffect other = (LeaveEditEffect) o;
        if (this.updated != other.updated) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.updated);
    }

    public final String toString() {
        return UtilsKt.appendBoolAndString(new StringBuilder("LeaveEditPlayerInfo(updatedPlayerInfo="), this.updated, ")");
    }
}
