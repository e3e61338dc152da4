/*
 * Holds the arguments for either EventsComposables.EventsColumn or InputField.show and makes that
 * call when invoke runs with o cast to r_2. The two constructors set variant to 0 or 1 and fill
 * the shared slots with different types, so the slot names say nothing about their meaning. invoke
 * casts each slot back to what its constructor stored.
 */
package app.cards;

import A0.r_2;

import Eg.a_2;
import Eg.k_2;
import Eg.n_2;

import app.ui5.EventsComposables;
import app.ui5.InputField;

import app.model.EventsCard;

import forms.FieldState;
import forms.FieldStyle;

import rg.C_2;

/**
 * Composes the events column (variant 0) or an input field (variant 1).
 */
public final class StateComposable implements n_2 {
    public final int variant;
    public final Object first;
    public final k_2 firstHandler;
    public final Object second;
    public final k_2 secondHandler;
    public final Object third;
    public final Object fourth;
    public final Object state;
    /**
     * Combined as changed | 1 in both branches, so the lowest bit is always set: changed 0 gives
     * 1, and changed 4 gives 5.
     */
    public final int changed;

    /**
     * Variant 0: first through fourth are a_2 values and state is an EventsCard, all passed to
     * EventsColumn in parameter order.
     */
    public StateComposable(a_2 first, k_2 firstHandler, a_2 second, k_2 secondHandler, a_2 third, a_2 fourth,
                           EventsCard state, int changed) {
        variant = 0;
        this.first = first;
        this.firstHandler = firstHandler;
        this.second = second;
        this.secondHandler = secondHandler;
        this.third = third;
        this.fourth = fourth;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    r_2 composer = (r_2) o;
                    int flags = A0.d_2.T(changed | 1);
                    EventsCard card = (EventsCard) state;
                    EventsComposables.EventsColumn((a_2) first, firstHandler, (a_2) second, secondHandler,
                        (a_2) third, (a_2) fourth, card, composer, flags
                    );
                    return C_2.a;
                }
            default:
                {
                    r_2 composer = (r_2) o;
                    int flags = A0.d_2.T(changed | 1);
                    FieldStyle style = (FieldStyle) third;
                    String label = (String) fourth;
                    FieldState fieldState = (FieldState) state;
                    InputField.show((String) first, (String) second, firstHandler, secondHandler,
                        style, label, fieldState, composer, flags
                    );
                    return C_2.a;
                }
        }
    }

    /**
     * Variant 1: the parameters appear in the same order InputField.show takes them, so third must
     * be a FieldStyle and fourth the label String.
     */
    public StateComposable(String first, String second, k_2 firstHandler, k_2 secondHandler, FieldStyle third,
                           String fourth, FieldState state, int changed) {
        variant = 1;
        this.first = first;
        this.second = second;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.third = third;
        this.fourth = fourth;
        this.state = state;
        this.changed = changed;
    }
}
