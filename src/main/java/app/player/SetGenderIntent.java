/*
 * Intent carrying the chosen Gender. equals compares gender by reference, and hashCode calls
 * gender.hashCode(). So hashing needs a non-null gender, while equals and toString accept null.
 */
package app.player;

import app.dralatia.mappers.Gender;

public final class SetGenderIntent implements PlayerIntent {
    public final Gender gender;

    public SetGenderIntent(Gender gender) {
        this.gender = gender;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetGenderIntent)) {
            return false;
        }
        SetGenderIntent other = (SetGenderIntent) o;
        if (this.gender != other.gender) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.gender.hashCode();
    }

    public final String toString() {
        return "SetGender(gender=" + this.gender + ")";
    }
}
