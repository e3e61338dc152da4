/*
 * Holds four fixed groups of theme attribute ids, by purpose: state, checked, range and padding,
 * with two, one, two and four entries.
 */
package app.attrs;

public abstract class ThemeAttrIds {
    public static final int[] stateAttrs = {
            16842906,
            2130969859
    };

    public static final int[] checkedAttrs = {
            2130969748
    };

    public static final int[] rangeAttrs = {
            2130969773,
            2130969774
    };

    public static final int[] paddingAttrs = {
            2130969692, 2130969711, 2130969712, 2130969713
    };
}
