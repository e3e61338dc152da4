/*
 * An interface with one method, onUpdateAppState, which takes an i argument.
 */
package perf;

import m9.i;

public interface AppStateListener {
    void onUpdateAppState(i iVar);
}
