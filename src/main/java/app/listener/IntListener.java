/*
 * Callback that receives one int value through onValue.
 */
package app.listener;

public interface IntListener {
    void onValue(int value);
}
