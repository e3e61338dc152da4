package app.composables;

/**
 * One step of a value class's hashCode, as the value classes call it: the running result plus the
 * next field's hash, times the multiplier (31).
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }
}
