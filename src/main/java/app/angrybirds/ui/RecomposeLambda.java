package app.angrybirds.ui;

import A0.r_2;

import Eg.n_2;

import rg.C_2;

/**
 * Implements n_2's invoke by casting the first argument to r_2 and calling
 * ChapterComponents.ChapterImage with the captured id, M0.c_2 value and enabled flag; flags go in
 * as A0.d_2.T(flags | 1), so 4 becomes T(5).
 */
public final class RecomposeLambda implements n_2 {
    public final int $id;
    public final M0.c_2 $name;
    public final boolean $enabled;
    public final int $flags;

    public RecomposeLambda(int n, M0.c_2 name, boolean z, int n2) {
        this.$id = n;
        this.$name = name;
        this.$enabled = z;
        this.$flags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        r_2 composer = (r_2) object;
        ChapterComponents.ChapterImage(this.$id, this.$name, this.$enabled, composer, A0.d_2.T(this.$flags | 1));
        return C_2.a;
    }
}
