/*
 * Empty Callback subtype; it adds no members and only provides a type.
 */
package app.feature.stats;

import app.mvi.Callback;

public interface InitAction extends Callback {
}
