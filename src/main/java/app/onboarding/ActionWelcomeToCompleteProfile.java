/*
 * Navigation action that carries one boolean, isGdo, to its destination through the argument
 * bundle. Equality and hashing depend only on that flag.
 */
package app.onboarding;

import android.os.Bundle;

import app.util.UtilsKt;

public final class ActionWelcomeToCompleteProfile
        implements androidx.navigation.NavDirections {
    public final boolean isGdo;

    /* ── Constructor ── */
    public ActionWelcomeToCompleteProfile(boolean isGdo) {
        this.isGdo = isGdo;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so a caller that changes it does not change this
        // action.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGdo", this.isGdo);
        return bundle;
    }

    @Override
    public final int getActionId() {
        // The same constant is returned for every instance, so the flag never changes which action
        // is taken.
        return 2131361972;
    }

    /* ── equals ── */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ActionWelcomeToCompleteProfile)) return false;
        ActionWelcomeToCompleteProfile other = (ActionWelcomeToCompleteProfile) obj;
        // Only the flag is compared, so an instance built with true equals every other instance
        // built with true.
        if (this.isGdo != other.isGdo) return false;
        return true;
    }

    /* ── hashCode ── */
    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which keeps the hash consistent
        // with equals.
        return Boolean.hashCode(isGdo);
    }

    /* ── toString ── */
    @Override
    public final String toString() {
        return UtilsKt.appendBoolAndString(new StringBuilder("ActionWelcomeToCompleteProfileCoordinator(isGdo="), isGdo, ")");
    }
}
