/*
 * Marker interface that extends Callback and adds no members.
 */
package app.listeners;

import app.mvi.Callback;

public interface ItemListener extends Callback {
}
