/*
 * State base that reports enabled unless a subclass overrides isEnabled.
 */
package app.player;

import app.mvi.ViewState;

public abstract class BaseState implements ViewState {
    public boolean isEnabled() {
        return true;
    }
}
