/*
 * Value object for a WelcomeAction that carries one Gender; equality, hash code and text form all
 * derive from that single field.
 */
package app.account2;

import app.dralatia.mappers.Gender;

public final class SetGenderAction implements WelcomeAction {
    public final Gender gender;

    public SetGenderAction(Gender gender) {
        this.gender = gender;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetGenderAction)) {
            return false;
        }
        // Uses ==, so two actions are equal only when they hold the very same Gender instance.
        return this.gender == ((SetGenderAction) other).gender;
    }

    @Override
    public final int hashCode() {
        return this.gender.hashCode();
    }

    @Override
    public final String toString() {
        return "SetGender(gender=" + this.gender + ")";
    }
}
