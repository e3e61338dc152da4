package app.textstyles;

import F1.f_2;
import F1.g_2;

import theme.ColorPalette;

import u1.J_2;

import units.TextSizes;

import z1.p_2;
import z1.w_2;

/**
 * The four link states share one color, weight and kind of underline. Only the size changes:
 * 14/20, 16/24, 20/28 and 32/40 sp.
 */
public abstract class LinkStyles {

    public static final J_2 linkStyle;
    public static final J_2 visitedLinkStyle;
    public static final J_2 hoverLinkStyle;
    public static final J_2 activeLinkStyle;

    static {

        p_2 linkColor = ColorPalette.link;
        w_2 regularWeight = w_2.j;

        {
            long fontSize = TextSizes.sp(14);
            long lineHeight = TextSizes.sp(20);
            // Each state builds its own underline object, so no two styles share the same g_2
            // instance.
            g_2 underline = new g_2(0, f_2.c);
            // Link styles pass a decoration where the other classes pass null. They also use their
            // own trailing integer, which must stay paired with it.
            linkStyle = new J_2(0L, fontSize, regularWeight, linkColor, 0L, 0, lineHeight, underline, 15597529);
        }

        {
            long fontSize = TextSizes.sp(16);
            long lineHeight = TextSizes.sp(24);
            g_2 underline = new g_2(0, f_2.c);
            visitedLinkStyle = new J_2(0L, fontSize, regularWeight, linkColor, 0L, 0, lineHeight, underline, 15597529);
        }

        {
            long fontSize = TextSizes.sp(20);
            long lineHeight = TextSizes.sp(28);
            g_2 underline = new g_2(0, f_2.c);
            hoverLinkStyle = new J_2(0L, fontSize, regularWeight, linkColor, 0L, 0, lineHeight, underline, 15597529);
        }

        {
            long fontSize = TextSizes.sp(32);
            long lineHeight = TextSizes.sp(40);
            g_2 underline = new g_2(0, f_2.c);
            activeLinkStyle = new J_2(0L, fontSize, regularWeight, linkColor, 0L, 0, lineHeight, underline, 15597529);
        }
    }
}
