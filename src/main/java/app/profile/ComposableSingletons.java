/*
 * Holds two I0.d_2 objects created once at class load, wrapping FIRST_ICON and SECOND_ICON.
 */
package app.profile;

public abstract class ComposableSingletons {
    public static final I0.d_2 ICON_FILLED = new I0.d_2(1294764436, ComposableIconLambda.FIRST_ICON, false);
    public static final I0.d_2 ICON_OUTLINED = new I0.d_2(1439174131, ComposableIconLambda.SECOND_ICON, false);
}
