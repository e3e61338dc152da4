package app.account2;

import app.resource.Loaded;
import app.mvi.ViewState;

public abstract class WelcomeState implements ViewState {
    // True once both the birth year and the gender have been loaded.
    public final boolean isTerminal() {
        // Any other subclass, including LoadingState2 and ErrorState3, is never terminal.
        if (this instanceof WelcomeFragmentState) {
            WelcomeFragmentState welcomeFragmentState = (WelcomeFragmentState) this;
            if ((welcomeFragmentState.birthYear.value instanceof Loaded) && (welcomeFragmentState.gender.value instanceof Loaded)) {
                return true;
            }
        }
        return false;
    }
}
