/*
 * One n_2 class stands in for three render calls, picked by $kind, which each constructor fixes:
 * the ChapterScoreboardState constructor sets 0, the I0.d_2 one sets 1 and the TagStyle one sets
 * 2. $target and $value hold differently typed objects per kind, and invoke casts them back to
 * those types.
 */
package app.angrybirds.ui;

import A0.r_2;

import Eg.n_2;

import M0.o_2;

import app.ui.label.SectionLabel;

import app.ui.style.TagStyle;

import app.ui.tag.TagSpans;

import rg.C_2;

public final class MultiStepLambda implements n_2 {
    public final int $kind;
    public final int $id;
    public final String $name;
    public final Object $target;
    public final Object $value;
    public final int $flags;

    /**
     * For kind 0, id and flags swap roles in invoke: id goes in as ChapterPanel's first argument
     * and flags | 1 goes to A0.d_2.T.
     */
    public MultiStepLambda(int id, String name, ChapterScoreboardState target, o_2 modifier, int flags) {
        this.$kind = 0;
        this.$id = id;
        this.$name = name;
        this.$target = target;
        this.$value = modifier;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        r_2 composer = (r_2) object;

        // Kind 2 is reached through default. Kinds 1 and 2 pass $id | 1 to A0.d_2.T and $flags
        // unchanged, so an $id of 6 becomes T(7) while an odd id stays the same.
        switch (this.$kind) {
            default: {
                TagSpans.drawTagChip((TagStyle) this.$target, this.$name, (Integer) this.$value,
                        composer, A0.d_2.T(this.$id | 1), this.$flags);
                break;
            }

            case 1:
                SectionLabel.Content(this.$name, (o_2) this.$value, (I0.d_2) this.$target,
                        composer, A0.d_2.T(this.$id | 1), this.$flags);
                break;

            case 0:
                ChapterComponents.ChapterPanel(this.$id, this.$name, (ChapterScoreboardState) this.$target,
                        (o_2) this.$value, composer, A0.d_2.T(this.$flags | 1));
                break;
        }
        return C_2.a;
    }

    public MultiStepLambda(String name, o_2 modifier, I0.d_2 content, int id, int flags) {
        this.$kind = 1;
        this.$name = name;
        this.$value = modifier;
        this.$target = content;
        this.$id = id;
        this.$flags = flags;
    }

    public MultiStepLambda(TagStyle style, String name, Integer value, int id, int flags) {
        this.$kind = 2;
        this.$target = style;
        this.$name = name;
        this.$value = value;
        this.$id = id;
        this.$flags = flags;
    }
}
