package app.account2;

import app.ui5.ValidationStateValid;
import app.mvi.ViewState;

public abstract class WelcomeState implements ViewState {
    // True once both the birth year and the gender have been loaded.
    public final boolean isTerminal() {
        // Any other subclass, including LoadingState2 and ErrorState3, is never terminal.
        if (this instanceof IdleState2) {
            IdleState2 welcomeFragmentState = (IdleState2) this;
            if ((welcomeFragmentState.getBirthYear().getValidation() instanceof ValidationStateValid) && (welcomeFragmentState.getGender().getValidation() instanceof ValidationStateValid)) {
                return true;
            }
        }
        return false;
    }
}
