/*
 * Callback contract receiving an item index and a checked flag.
 */
package app.functions;

public interface CheckedStateListener {
    void onStateChanged(int index, boolean checked);
}
