/*
 * Exception type that exposes a single shared instance through the static INSTANCE field.
 */
package app.data;

public final class SharedSuspendException extends Exception {
    public static final SharedSuspendException INSTANCE = new SharedSuspendException();
}
