/*
 * Wraps one TypedDelegate, which is set at construction and never reassigned.
 */
package app.fragments;

import app.ui4.TypedDelegate;

public final class ComponentHolder {
    public final TypedDelegate component;

    public ComponentHolder(TypedDelegate component) {
        this.component = component;
    }
}
