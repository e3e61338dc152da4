package app.listeners;

import contracts.UiEffect;

/**
 * Adds no members of its own to UiEffect.
 */
public interface ValueListener extends UiEffect {
}
