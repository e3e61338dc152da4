/*
 * A CreateEventEvent subtype with no members of its own.
 */
package app.event.create;

import app.mvi.Callback;

public interface TermsCheckedListener extends CreateEventEvent {
}
