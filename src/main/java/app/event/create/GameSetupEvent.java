/*
 * A marker UiEffect type with no members of its own.
 */
package app.event.create;

import app.mvi.UiEffect;

public interface GameSetupEvent extends UiEffect {
}
