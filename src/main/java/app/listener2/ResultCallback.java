/*
 * Single-method callback that receives one result object when an operation reports back.
 */
package app.listener2;

import app.results.CallbackResult;

public interface ResultCallback {
    void onResult(CallbackResult result);
}
