/*
 * Mutable box for one DeferredConfig; the field is null until assigned.
 */
package app.automation;

import scheduling.result.DeferredConfig;

public final class AutomationHolder {
    public DeferredConfig config;
}
