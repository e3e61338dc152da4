/*
 * Marks view-state classes as ViewState without adding any members of its own.
 */
package app.recap;

import app.mvi.ViewState;

public abstract class BaseStateHolder implements ViewState {
}
