/*
 * Single shared instance of a view state that has no fields.
 */
package app.account2;

import app.mvi.ViewState;

public final class ResetIntent implements ViewState {
   public static final ResetIntent INSTANCE = new ResetIntent();

}
