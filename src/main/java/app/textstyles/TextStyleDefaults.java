package app.textstyles;

import F1.j_2;

import theme.StatusPalette;

import u1.A_2;

import z1.w_2;

public abstract class TextStyleDefaults {

    public static final A_2 defaultStyle;
    public static final A_2 emptyStyle;

    static {

        long neutralColor = StatusPalette.neutral;
        j_2 decoration = j_2.c;
        w_2 regularWeight = w_2.j;

        // defaultStyle sets the neutral color and a decoration. emptyStyle leaves the color at 0L,
        // the decoration null and uses a different trailing integer.
        defaultStyle = new A_2(neutralColor, 0L, regularWeight, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61434);
        emptyStyle = new A_2(0L, 0L, regularWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531);
    }
}
