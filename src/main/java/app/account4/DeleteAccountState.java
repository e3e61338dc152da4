/*
 * View state wrapping one DeleteAccountScreenState, with value-style equals, hashCode and
 * toString.
 */
package app.account4;

public final class DeleteAccountState implements app.mvi.ViewState {
    public final DeleteAccountScreenState overlayState;

    public DeleteAccountState(DeleteAccountScreenState deleteAccountScreenState) {
        this.overlayState = deleteAccountScreenState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteAccountState)) {
            return false;
        }
        // Compares by reference, so two states are equal only when they hold the same overlayState
        // instance.
        return this.overlayState == ((DeleteAccountState) obj).overlayState;
    }

    public final int hashCode() {
        // Needs a non-null overlayState; a null one throws NullPointerException here.
        return this.overlayState.hashCode();
    }

    public final String toString() {
        return "DeleteAccountState(overlayState=" + this.overlayState + ")";
    }
}
