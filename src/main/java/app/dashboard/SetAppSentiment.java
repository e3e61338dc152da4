/*
 * View action recording whether the user's sentiment about the app is positive, with value
 * semantics on that one flag.
 */
package app.dashboard;

import app.util.UtilsKt;

public final class SetAppSentiment implements app.dashboard.ViewAction {
    public final boolean isPositive;

    public SetAppSentiment(boolean isPositive) {
        this.isPositive = isPositive;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.dashboard.SetAppSentiment)) {
            return false;
        }
        SetAppSentiment o = (SetAppSentiment) other;
        return this.isPositive == o.isPositive;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Gives 1231 for true and 1237 for false, so it agrees with equals, which compares only
        // isPositive.
        return Boolean.hashCode(this.isPositive);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Joins a fixed prefix, the flag and a closing parenthesis.
        return UtilsKt.appendBoolAndString(new StringBuilder("SetAppSentiment(isPositive="), this.isPositive, ")");
    }
}
