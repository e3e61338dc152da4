/*
 * Holds one ComposableContent, built once at class load around the shared SkipLambda instance.
 */
package app.highlight;

import app.composable.ComposableContent;

public abstract class ComposableCache {
    public static final ComposableContent cachedLambda;

    static {
        SkipLambda instance = SkipLambda.instance;
        cachedLambda = new ComposableContent(1862488193, instance, false);
    }
}
