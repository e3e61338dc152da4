/*
 * Declares an empty Callback subtype, implemented here by StateI.
 */
package app.eventjoin;

import app.mvi.Callback;

public interface EventStateI extends Callback {
}
