/*
 * Declares an empty UiEffect subtype that adds no members of its own.
 */
package app.eventjoin;

import app.mvi.UiEffect;

public interface EventEffect extends UiEffect {
}
