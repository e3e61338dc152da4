/*
 * A ViewState subtype with no members of its own.
 */
package app.messagecenter;

import app.mvi.ViewState;

public interface MessageCenterEvent extends ViewState {
}
