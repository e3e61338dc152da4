package app.listeners;

import contracts.Callback;

/**
 * Adds no members of its own to Callback.
 */
public interface ItemListener extends Callback {
}
