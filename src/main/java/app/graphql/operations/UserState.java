/*
 * Immutable value of three ints, step, stepSize and stepProgress. Its equality, hash and text form
 * each use all three fields.
 */
package app.graphql.operations;

public final class UserState {
    public final int step;
    public final int stepSize;
    public final int stepProgress;

    public UserState(int step, int stepSize, int stepProgress) {
        this.step = step;
        this.stepSize = stepSize;
        this.stepProgress = stepProgress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserState)) {
            return false;
        }
        UserState userState = (UserState) obj;
        return this.step == userState.step && this.stepSize == userState.stepSize && this.stepProgress == userState.stepProgress;
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so this is (step*31 + stepSize)*31 +
        // stepProgress. For 1, 2 and 3 that gives (31+2)*31+3 = 1026.
        return (((Integer.hashCode(this.step) * 31) + Integer.hashCode(this.stepSize)) * 31) + Integer.hashCode(this.stepProgress);
    }

    public String toString() {
        return "UserState(step=" + this.step + ", stepSize=" + this.stepSize + ", stepProgress=" + this.stepProgress + ")";
    }
}
