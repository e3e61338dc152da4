/*
 * Holds one shared content object, built once in the static initializer around the single profile
 * screen renderer.
 */
package app.profile4;

import app.runtime.ComposableContent;

public abstract class ProfileComposableHolder {
    public static final ComposableContent profileScreenContent;

    static {
        ProfileScreenComposable profileScreenComposable = ProfileScreenComposable.instance;
        profileScreenContent = new ComposableContent(1584035883, profileScreenComposable, false);
    }
}
