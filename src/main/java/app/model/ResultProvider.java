/*
 * Supplies a CounterPanelBinding result on request through getResult.
 */
package app.model;

import app.messaging.CounterPanelBinding;

public interface ResultProvider {
    CounterPanelBinding getResult();
}
