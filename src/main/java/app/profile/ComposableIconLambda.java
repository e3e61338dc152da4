/*
 * Two-argument lambda for two icons, chosen by type: 0 passes one drawable resource to I0_2.a and
 * any other type passes a second one. FIRST_ICON and SECOND_ICON are the shared instances.
 */
package app.profile;

import app.ui5.o0_2;

import x0.I0_2;

public final class ComposableIconLambda implements Eg.n_2 {
    public static final ComposableIconLambda FIRST_ICON = new ComposableIconLambda(0);
    public static final ComposableIconLambda SECOND_ICON = new ComposableIconLambda(1);
    public final int type;

    public ComposableIconLambda(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                A0.r_2 composer = (A0.r_2) obj;
                // Calls composer.L() instead of I0_2.a only when the low two bits of the second
                // argument equal 2 and composer.x() is true; for example 6 gives 6 & 3 = 2.
                if ((3 & ((Number) obj2).intValue()) == 2 && composer.x()) {
                    composer.L();
                } else {
                    I0_2.a(o0_2.c(2131231383, composer, 0), null, null, 0L, composer, 48, 12);
                }
                return rg.C_2.a;
            default:
                A0.r_2 composer2 = (A0.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    I0_2.a(o0_2.c(2131231279, composer2, 0), null, null, 0L, composer2, 48, 12);
                }
                return rg.C_2.a;
        }
    }
}
