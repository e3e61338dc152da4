/*
 * Captures the full argument list of FormSectionsKt.EventRegistrationForm so the form can be
 * rendered later by a two-argument function call. The constructor keeps the profile, three flags,
 * the ApproachData handler and five callbacks. invoke receives a composer and an Integer and
 * forwards all of these in the same order, followed by the composer and an A0.d_2.T(1) value, then
 * returns Unit.
 */
package app.eventjoin;

import app.event.profile.EventPlayerProfile;

import app.ui5.FormSectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EventFlowAction implements Function2 {
    public final EventPlayerProfile source;
    public final boolean flagOne;
    public final ApproachData handler;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final Eg.k_2 valueCallback;
    public final Function0 lastCallback;

    public EventFlowAction(EventPlayerProfile source, boolean flagOne, ApproachData handler, boolean flagTwo, boolean flagThree, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Eg.k_2 valueCallback, Function0 lastCallback, int defaultsMask) {
        this.source = source;
        this.flagOne = flagOne;
        this.handler = handler;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.valueCallback = valueCallback;
        this.lastCallback = lastCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.r_2 composer = (A0.r_2) obj;
        ((Integer) obj2).getClass();
        int ir = A0.d_2.T(1);
        FormSectionsKt.EventRegistrationForm(this.source, this.flagOne, this.handler, this.flagTwo, this.flagThree, this.firstCallback, this.secondCallback, this.thirdCallback, this.valueCallback, this.lastCallback, composer, ir);
        return Unit.INSTANCE;
    }
}
