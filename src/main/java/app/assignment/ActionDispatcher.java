/*
 * Turns a fixed integer index into one UI event value and hands it to a callback, so one class can
 * serve as many no-argument handlers. The index and callback are set once at construction. Each
 * invoke call picks a value by index, passes it to callback.invoke and returns C_2.a. The values
 * include dialog and coach steps, game start and stop, email verification actions, event creation
 * steps and actions, event detail actions, and a plain Boolean.
 */
package app.assignment;

import angrybirds.AngryBirdsStart;
import angrybirds.AngryBirdsStop;

import coach.CoachStep;

import dashboard.EmailVerificationAction;

import eventcreate.EventCancelAction;
import eventcreate.EventDateStep;
import eventcreate.EventDeleteAction;
import eventcreate.EventLocationStep;
import eventcreate.EventSaveAction;
import eventcreate.EventTimeStep;
import eventcreate.EventTitleStep;
import eventcreate.EventTypeStep;

import eventdetail.EventDetailBack;
import eventdetail.EventDetailConfirm;
import eventdetail.EventDetailDelete;
import eventdetail.EventDetailDismiss;
import eventdetail.EventDetailEdit;
import eventdetail.EventDetailOpenMap;
import eventdetail.EventDetailShare;

import rg.C_2;

/**
 * Both fields are final, so the same instance sends the same value on every call to invoke.
 */
public final class ActionDispatcher implements Eg.a_2 {
    /**
     * Selects the switch branch: 0 through 28 each have their own case, and any other value falls
     * to the default.
     */
    public final int actionIndex;
    /**
     * Receives exactly one argument per invoke call, and its return value is ignored.
     */
    public final Eg.k_2 callback;

    public ActionDispatcher(int actionIndex, Eg.k_2 callback) {
        this.actionIndex = actionIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Each branch reads a static constant rather than creating an object, so repeated calls
        // pass identical instances.
        switch (actionIndex) {
            case 0: {
                // Index 0 sends DialogAction.SECOND and index 1 sends DialogAction.THIRD.
                DialogAction action = DialogAction.SECOND;
                callback.invoke(action);
                return C_2.a;
            }
            case 1: {
                DialogAction action = DialogAction.THIRD;
                callback.invoke(action);
                return C_2.a;
            }
            case 2: {
                // Indices 2 and 3 send the coach steps FIRST and SECOND.
                CoachStep step = CoachStep.FIRST;
                callback.invoke(step);
                return C_2.a;
            }
            case 3: {
                CoachStep step = CoachStep.SECOND;
                callback.invoke(step);
                return C_2.a;
            }
            case 4: {
                // Index 4 sends the start singleton and index 5 the stop singleton.
                AngryBirdsStart intent = AngryBirdsStart.INSTANCE;
                callback.invoke(intent);
                return C_2.a;
            }
            case 5: {
                AngryBirdsStop intent = AngryBirdsStop.INSTANCE;
                callback.invoke(intent);
                return C_2.a;
            }
            case 6: {
                // Indices 6 through 12 all send EmailVerificationAction values. Index 10 repeats 7
                // with ChangeEmail and 11 repeats 8 with Info, so either index of a pair triggers
                // the same handling.
                EmailVerificationAction action = EmailVerificationAction.Verify;
                callback.invoke(action);
                return C_2.a;
            }
            case 7: {
                EmailVerificationAction action = EmailVerificationAction.ChangeEmail;
                callback.invoke(action);
                return C_2.a;
            }
            case 8: {
                EmailVerificationAction action = EmailVerificationAction.Info;
                callback.invoke(action);
                return C_2.a;
            }
            case 9: {
                EmailVerificationAction action = EmailVerificationAction.ResendEmail;
                callback.invoke(action);
                return C_2.a;
            }
            case 10: {
                EmailVerificationAction action = EmailVerificationAction.ChangeEmail;
                callback.invoke(action);
                return C_2.a;
            }
            case 11: {
                EmailVerificationAction action = EmailVerificationAction.Info;
                callback.invoke(action);
                return C_2.a;
            }
            case 12: {
                EmailVerificationAction action = EmailVerificationAction.Close;
                callback.invoke(action);
                return C_2.a;
            }
            case 13: {
                // Indices 13 and 17 to 20 send event creation steps, and 14 to 16 send the delete,
                // cancel and save actions between them.
                EventTypeStep step = EventTypeStep.INSTANCE;
                callback.invoke(step);
                return C_2.a;
            }
            case 14: {
                EventDeleteAction action = EventDeleteAction.INSTANCE;
                callback.invoke(action);
                return C_2.a;
            }
            case 15: {
                EventCancelAction action = EventCancelAction.INSTANCE;
                callback.invoke(action);
                return C_2.a;
            }
            case 16: {
                EventSaveAction action = EventSaveAction.INSTANCE;
                callback.invoke(action);
                return C_2.a;
            }
            case 17: {
                EventTitleStep step = EventTitleStep.INSTANCE;
                callback.invoke(step);
                return C_2.a;
            }
            case 18: {
                EventLocationStep step = EventLocationStep.INSTANCE;
                callback.invoke(step);
                return C_2.a;
            }
            case 19: {
                EventDateStep step = EventDateStep.INSTANCE;
                callback.invoke(step);
                return C_2.a;
            }
            case 20: {
                EventTimeStep step = EventTimeStep.INSTANCE;
                callback.invoke(step);
                return C_2.a;
            }
            case 21: {
                // Indices 21 to 26 send event detail actions, each a singleton INSTANCE.
                EventDetailShare action = EventDetailShare.INSTANCE;
                callback.invoke(action);
                return C_2.a;
            }
            case 22: {
                EventDetailEdit action = EventDetailEdit.INSTANCE;
                callback.invoke(action);
                return C_2.a;
            }
            case 23: {
                EventDetailOpenMap action = EventDetailOpenMap.INSTANCE;
                callback.invoke(action);
                return C_2.a;
            }
            case 24: {
                EventDetailBack action = EventDetailBack.INSTANCE;
                callback.invoke(action);
                return C_2.a;
            }
            case 25: {
                EventDetailDelete action = EventDetailDelete.INSTANCE;
                callback.invoke(action);
                return C_2.a;
            }
            case 26: {
                EventDetailConfirm action = EventDetailConfirm.INSTANCE;
                callback.invoke(action);
                return C_2.a;
            }
            case 27: {
                // Indices 27 and 28 send Boolean.FALSE and Boolean.TRUE through autoboxing, so
                // here the callback receives a plain Boolean instead of an event type.
                Boolean value = false;
                callback.invoke(value);
                return C_2.a;
            }
            case 28: {
                Boolean value = true;
                callback.invoke(value);
                return C_2.a;
            }
            default: {
                // Any unmatched index, negative or above 28, sends EventDetailDismiss, so an
                // out-of-range index dismisses instead of throwing.
                EventDetailDismiss action = EventDetailDismiss.INSTANCE;
                callback.invoke(action);
                return C_2.a;
            }
        }
    }
}
