/*
 * Implements n_2's invoke by calling one of seven id-based composables chosen by $kind, passing
 * the stored id, the first argument cast to r_2, and A0.d_2.T(1).
 */
package app.angrybirds.ui;

import A0.r_2;

import Eg.n_2;

import app.ui5.GameModeComposablesKt;

import app.ui7.D4_2;
import app.ui7.J_2;

import rg.C_2;

public final class SectionLambda implements n_2 {
    public final int $kind;
    public final int $id;

    /**
     * Arguments are (id, ignored, kind), so SectionLambda(7, 0, 2) calls
     * ChapterComponents.scoreText(7, ...).
     */
    public SectionLambda(int n, int n2, int n3) {
        this.$kind = n3;
        this.$id = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.$kind;

        r_2 composer = (r_2) object;

        switch (n) {
            // Kinds outside 0 to 5 fall through to here and call J_2.a.
            default:
                J_2.a(this.$id, composer, A0.d_2.T(1));
                break;
            case 5:
                J_2.c(this.$id, composer, A0.d_2.T(1));
                break;
            case 4:
                D4_2.a(this.$id, composer, A0.d_2.T(1));
                break;
            case 3:
                GameModeComposablesKt.GameModeIcon(this.$id, composer, A0.d_2.T(1));
                break;
            case 2:
                ChapterComponents.scoreText(this.$id, composer, A0.d_2.T(1));
                break;
            case 1:
                ChapterComponents.progressLabel(this.$id, composer, A0.d_2.T(1));
                break;
            case 0:
                ChapterComponents.titleLabel(this.$id, composer, A0.d_2.T(1));
        }
        return C_2.a;
    }
}
