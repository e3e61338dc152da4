/*
 * Marker interface extending Callback with no members of its own.
 */
package app.account2;

import app.mvi.Callback;

public interface WelcomeEvent extends Callback {
}
