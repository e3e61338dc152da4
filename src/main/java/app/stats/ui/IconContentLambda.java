/*
 * Draws one of two fixed pieces of content, chosen by variant. Variant 0 calls b_2.b with the
 * result of o0_2.c, a value from p0_2.i and a padded modifier. Any other value calls I0_2.a with
 * the result of o0_2.c, tinted by StatusPalette.iconTint. Both branches share the same guard and
 * return C_2.a.
 */
package app.stats.ui;

import A0.r_2;

import app.theme.PaddingTokens;
import app.theme.StatusPalette;

import Eg.n_2;

import M0.l;
import M0.o_2;

import app.ui5.o0_2;
import app.ui5.p0_2;

import B6.b_2;

import rg.C_2;

import x0.I0_2;

public final class IconContentLambda implements n_2 {
    public static final IconContentLambda ContentLambdaInstance = new IconContentLambda(0);
    public static final IconContentLambda IconInstance = new IconContentLambda(1);
    public final int variant;

    public IconContentLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                r_2 composer = (r_2) obj;
                // Drawing is skipped only when obj2's low two bits equal 2 and composer.x() is
                // true, in which case composer.L() runs instead. For example, 6 & 3 = 2 may skip,
                // while 7 & 3 = 3 always draws.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
                    // Both branches build the modifier with the same layout call and
                    // PaddingTokens.standard, so changing that token shifts both pieces of
                    // content.
                    o_2 modifierJ = androidx.compose.foundation.layout.c_2.j(l.a, PaddingTokens.standard);
                    b_2.b(o0_2.c(2131231448, composer, 0), p0_2.i(2132017922, composer), modifierJ, null, null, 0.0f, null, composer, 0, 120);
                    break;
                } else {
                    composer.L();
                    break;
                }
            // The default branch covers variant 1 and any other non-zero value passed to the
            // public constructor.
            default:
                r_2 composer2 = (r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.x()) {
                    o_2 modifierJ2 = androidx.compose.foundation.layout.c_2.j(l.a, PaddingTokens.standard);
                    I0_2.a(o0_2.c(2131231254, composer2, 0), null, modifierJ2, StatusPalette.iconTint, composer2, 48, 0);
                    break;
                } else {
                    composer2.L();
                    break;
                }
        }
        return C_2.a;
    }
}
