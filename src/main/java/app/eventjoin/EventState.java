/*
 * Declares an empty Callback subtype that StateA, StateB and UpdateAgreed implement.
 */
package app.eventjoin;

import app.mvi.Callback;

public interface EventState extends Callback {
}
