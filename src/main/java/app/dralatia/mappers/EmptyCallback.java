/*
 * Offers one shared Callback that adds no members, reached through INSTANCE.
 */
package app.dralatia.mappers;

import app.mvi.Callback;

public final class EmptyCallback implements Callback {
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
