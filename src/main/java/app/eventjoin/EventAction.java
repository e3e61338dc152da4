/*
 * Wraps one of two composable calls as a two-argument function. invoke takes a composer and an
 * Integer, then renders tag and scope through either ScreenContentKt.TextSection or
 * CourseScreenUi.showLabel, depending on the kind fixed at construction.
 */
package app.eventjoin;

import app.ui5.ScreenContentKt;

import app.ui7.CourseScreenUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventAction implements Function2 {
    public final int kind;
    public final String tag;
    public final M0.o_2 scope;

    public EventAction(int unused, int kind, M0.o_2 scope, String tag) {
        this.kind = kind;
        this.tag = tag;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int kind = this.kind;
        A0.r_2 composer = (A0.r_2) o1;
        ((Integer) o2).getClass();
        // Kind 0 selects TextSection, and every other value, negatives included, falls through to
        // showLabel.
        switch (kind) {
            case 0: {
                int changed = A0.d_2.T(1);
                M0.o_2 modifier = this.scope;
                ScreenContentKt.TextSection(this.tag, modifier, composer, changed);
                return Unit.INSTANCE;
            } default: {
                int changed = A0.d_2.T(1);
                CourseScreenUi.showLabel(this.tag, this.scope, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
