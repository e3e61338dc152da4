/*
 * Data-less ViewState, exposed through the shared INSTANCE field.
 */
package app.onboarding.skilllevel;

import app.mvi.ViewState;

public final class ResetIntent
implements ViewState {
    public static final ResetIntent INSTANCE = new ResetIntent();
}
