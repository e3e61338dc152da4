/*
 * Shared initial view state with no fields.
 */
package app.account2;

import app.mvi.ViewState;

public final class InitialState implements ViewState {
   public static final InitialState INSTANCE = new InitialState();
}
