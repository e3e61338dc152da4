/*
 * Maps Mode ordinals to case numbers in a static array; only PRIMARY gets 1, and every other Mode
 * reads 0.
 */
package app.dralatia.mappers;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$mappers$Mode;

    static {
        int[] mapping = new int[Mode.values().length];
        try {
            mapping[Mode.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$mappers$Mode = mapping;
    }
}
