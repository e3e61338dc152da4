/*
 * Maps ShuttleState ordinals 2, 0 and 1 to case numbers 1, 2 and 3 for switches over that enum;
 * any further ordinals keep 0.
 */
package app.map;

/** Ordinal lookup table used by switches over {@link ShuttleState}. */
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$app$map$ShuttleState;

    static {
        // Needs at least three constants: only NoSuchFieldError is caught, so a shorter enum makes
        // class initialisation fail.
        int[] map = new int[ShuttleState.values().length];
        try {
            ShuttleState state = ShuttleState.Start;
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ShuttleState state = ShuttleState.Start;
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ShuttleState state = ShuttleState.Start;
            map[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$map$ShuttleState = map;
    }
}
