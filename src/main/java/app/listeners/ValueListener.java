/*
 * Marker interface that extends UiEffect and adds no members.
 */
package app.listeners;

import app.mvi.UiEffect;

public interface ValueListener extends UiEffect {
}
