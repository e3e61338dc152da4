/*
 * Implements n_2's invoke by calling one of four composables, picked by $kind (the constructor's
 * last argument), with the same enabled flag, target and callback. The two constructors differ
 * only in whether the target or the flag comes first, and neither stores its fourth argument.
 */
package app.angrybirds.ui;

import A0.r_2;

import Eg.n_2;

import M0.o_2;

import app.ui5.GameModeComposablesKt;
import app.ui5.MapBuilderHelper;

import app.ui7.SummaryComposables;

import com.dralatia.library.enums.GameMode;

import app.ui7.V2_2;

import rg.C_2;

public final class ScreenLambda implements n_2 {
    public final boolean $enabled;
    public final int $kind;
    public final Object $target;
    /**
     * Declared as rg.e_2 but cast in invoke to I0.d_2, Eg.a_2, Eg.k_2 or n_2 according to kind, so
     * the object passed must match the kind or a ClassCastException is thrown.
     */
    public final rg.e_2 $callback;

    public ScreenLambda(Object object, boolean z, rg.e_2 callback, int n, int n2) {
        this.$kind = n2;
        this.$target = object;
        this.$enabled = z;
        this.$callback = callback;
    }

    public ScreenLambda(boolean z, Object object, rg.e_2 callback, int n, int n2) {
        this.$kind = n2;
        this.$enabled = z;
        this.$target = object;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.$kind;

        r_2 composer = (r_2) object;

        switch(n) {
            // Any kind other than 0, 1 and 2 draws ClickableBox. This branch and kind 0 pass fixed
            // constants to A0.d_2.T, where kinds 1 and 2 pass 1.
            default:
                SummaryComposables.ClickableBox((o_2) this.$target,
                        this.$enabled, (I0.d_2) this.$callback, composer,
                        A0.d_2.T(391));
                break;


            case 2:
                GameModeComposablesKt.GameModeItem((GameMode) this.$target,
                        this.$enabled, (Eg.a_2) this.$callback, composer, A0.d_2.T(1));
                break;
            case 1:
                MapBuilderHelper.ToggleRow(this.$enabled,
                        (Eg.a_2) this.$target, (Eg.k_2) this.$callback,
                        composer, A0.d_2.T(1));
                break;
            case 0:
                V2_2.c(this.$enabled,
                        (o_2) this.$target, (n_2) this.$callback, composer,
                        A0.d_2.T(385));
        }
        return C_2.a;
    }
}
