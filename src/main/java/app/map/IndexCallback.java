/*
 * Receives an int index; DelayedCallback passes its code here.
 */
package app.map;

public interface IndexCallback {

    void onIndex(int index);
}
