/*
 * Immutable view state holding a single flag, showSuccessMessage, with value equality: two states
 * are equal exactly when their flags match, and equal states share a hash code.
 */
package app.account2;

import app.util.UtilsKt;
import app.mvi.ViewState;

public final class WelcomeIdleState implements ViewState {
    public final boolean showSuccessMessage;

    public WelcomeIdleState(boolean showSuccessMessage) {
        this.showSuccessMessage = showSuccessMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WelcomeIdleState)) {
            return false;
        }
        return this.showSuccessMessage == ((WelcomeIdleState) other).showSuccessMessage;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so there are only two possible
        // hash values.
        return Boolean.hashCode(this.showSuccessMessage);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WelcomeFragmentIdleState(showSuccessMessage=");
        return UtilsKt.appendBoolAndString(sb, this.showSuccessMessage, ")");
    }
}
