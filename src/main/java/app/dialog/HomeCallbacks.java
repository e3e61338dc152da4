/*
 * Declares no methods or constants, so it serves only as a type.
 */
package app.dialog;

public interface HomeCallbacks {
}
