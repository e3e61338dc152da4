/*
 * Callback subtype implemented by DefaultToggle, ApproachToggle and TeeShotToggle.
 */
package app.toggle;

import app.mvi.Callback;

public interface ToggleAction
extends Callback {
}
