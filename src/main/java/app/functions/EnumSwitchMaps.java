/*
 * Builds five ordinal-to-case tables in a static initializer. Three are sized from
 * UnboxedEnums.values(3), one from Placement and one from ScaleMode. The first three tables and
 * the Placement table fill indices 0 to 2 with 1 to 3. The ScaleMode table maps CENTER,
 * CENTER_INSIDE, CENTER_CROP and FIT_CROP by ordinal to 1 to 4. Only the second table is stored in
 * a field, as ordinalMap; the other four stay local variables of the initializer.
 */
package app.functions;

import actionmodel.Placement;
import actionmodel.ScaleMode;

import app.enums.UnboxedEnums;

// Switch maps for enums used by the views in this package
public abstract class EnumSwitchMaps {
    public static final int[] ordinalMap;

    static {
        // Indices 0 to 2 are written unconditionally, so values(3) needs at least three entries
        // for class initialization to succeed.
        int[] firstMap = new int[UnboxedEnums.values(3).length];
        try {
            firstMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            firstMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            firstMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] secondMap = new int[UnboxedEnums.values(3).length];
        try {
            secondMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            secondMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            secondMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Assigned only after its three stores, so readers see a filled table; any slots past
        // index 2 stay 0.
        ordinalMap = secondMap;
        int[] thirdMap = new int[UnboxedEnums.values(3).length];
        try {
            thirdMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            thirdMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            thirdMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] placementMap = new int[Placement.values().length];
        try {
            placementMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            placementMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            placementMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Keyed by each constant's ordinal rather than a fixed index, so the entries follow the
        // constants wherever they sit.
        int[] scaleModeMap = new int[ScaleMode.values().length];
        try {
            scaleModeMap[ScaleMode.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleModeMap[ScaleMode.CENTER_INSIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleModeMap[ScaleMode.CENTER_CROP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            scaleModeMap[ScaleMode.FIT_CROP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
