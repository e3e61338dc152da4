/*
 * Callback interface receiving an int id and a boolean checked state.
 */
package button;

public interface ToggleListener {
    void onStateChanged(int id, boolean isChecked);
}
