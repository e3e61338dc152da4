/*
 * Stores the arguments for ShotIcon.show and replays them on invoke, with o cast to r_2 as the
 * composer argument, then returns C_2.a; o1 is ignored.
 */
package app.cards;

import A0.r_2;

import Eg.a_2;
import Eg.n_2;

import app.ui5.ShotIcon;

import rg.C_2;

public final class TextComposable implements n_2 {
    public final String icon;
    public final Integer id;
    public final String text;
    public final String subTitle;
    public final I0.d_2 leadingContent;
    public final I0.d_2 trailingContent;
    public final a_2 action;
    public final int changed;
    public final int defaults;

    /**
     * Every field is set once here and never reassigned, so each invoke passes the same
     * references.
     */
    public TextComposable(String icon, Integer id, String text, String subTitle, I0.d_2 leadingContent,
                          I0.d_2 trailingContent, a_2 action, int changed, int defaults) {
        this.icon = icon;
        this.id = id;
        this.text = text;
        this.subTitle = subTitle;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        r_2 composer = (r_2) o;
        // changed is passed as changed | 1, so 2 becomes 3, whereas defaults goes through
        // untouched as the final argument.
        ShotIcon.show(icon, id, text,
            subTitle, leadingContent,
            trailingContent, action,
            composer, A0.d_2.T(changed | 1), defaults
        );
        return C_2.a;
    }
}
