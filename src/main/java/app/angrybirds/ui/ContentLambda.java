/*
 * Implements n_2's two-argument invoke by casting the first argument to r_2 and calling
 * ChapterComponents.ChapterCard with the state holder, chapter and two flags captured at
 * construction.
 */
package app.angrybirds.ui;

import A0.r_2;

import Eg.n_2;

import app.score.Chapter;

import rg.C_2;

public final class ContentLambda implements n_2 {
    public final boolean $compact;
    public final Chapter $config;
    public final boolean $showHeader;
    public final ChapterScoreboardState $stateHolder;

    public ContentLambda(ChapterScoreboardState stateHolder, Chapter chapter, boolean compact, boolean showHeader, int n) {
        this.$stateHolder = stateHolder;
        this.$config = chapter;
        this.$compact = compact;
        this.$showHeader = showHeader;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        r_2 composer = (r_2) object;
        // The second argument is ignored, the flag value handed on is always A0.d_2.T(1), and
        // C_2.a is returned.
        ChapterComponents.ChapterCard(this.$stateHolder, this.$config, this.$compact, this.$showHeader, composer, A0.d_2.T(1));
        return C_2.a;
    }
}
