/*
 * Exposes one shared final d_2 instance, built once when the class loads from a fixed integer,
 * ContentLambda.INSTANCE and false.
 */
package app.core2;

import I0.d_2;

public abstract class DefaultOptions {
    public static final d_2 DEFAULT_OPTIONS = new d_2(
            -559309038,
            ContentLambda.INSTANCE,
            false);
}
