package app.onboarding;

import app.account2.OtherEvent;
import app.account2.ProfileNameUpdated;
import app.account2.SingleEvent;
import app.account2.UpdateEmailAction;
import app.account2.UpdatePasswordAction;

import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment;

import kotlin.coroutines.Continuation;

import rg.C_2;
import wg.a_2;

/**
 * `which` fixes both the event sent and the type `value` is cast to. Cases 0 and 1 expect C_2 and
 * ignore it; the others expect a String. A value of the wrong type throws ClassCastException.
 */
public final class SignUpWithEmailSuspendAction implements bi.i {
    public final int which;
    public final SignUpWithEmailFragment fragment;

    public SignUpWithEmailSuspendAction(SignUpWithEmailFragment fragment, int i) {
        this.which = i;
        this.fragment = fragment;
    }

    @Override
    public final Object a(Object value, Continuation continuation) {
        int i = this.which;
        SignUpWithEmailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                C_2 it = (C_2) value;
                SignUpWithEmailFragment $this$sendAction = fragment;
                OtherEvent otherEvent = OtherEvent.a;
                Object sendIntent = $this$sendAction.sendIntent(otherEvent, continuation);
                // The suspension marker must be returned unchanged so the caller suspends too. Any
                // other result is replaced by C_2.a.
                return sendIntent == a_2.COROUTINE_SUSPENDED ? sendIntent : C_2.a;
            case 1:
                C_2 it2 = (C_2) value;
                SignUpWithEmailFragment $this$sendAction2 = fragment;
                SingleEvent singleEvent = SingleEvent.a;
                Object sendIntent2 = $this$sendAction2.sendIntent(singleEvent, continuation);
                return sendIntent2 == a_2.COROUTINE_SUSPENDED ? sendIntent2 : C_2.a;
            case 2:
                // The string is passed on as given. Null or empty text is not filtered here.
                String it3 = (String) value;
                SignUpWithEmailFragment $this$sendAction3 = fragment;
                UpdateEmailAction updateEmailAction = new UpdateEmailAction(it3);
                Object sendIntent3 = $this$sendAction3.sendIntent(updateEmailAction, continuation);
                return sendIntent3 == a_2.COROUTINE_SUSPENDED ? sendIntent3 : C_2.a;
            case 3:
                String it4 = (String) value;
                SignUpWithEmailFragment $this$sendAction4 = fragment;
                ProfileNameUpdated profileNameUpdated = new ProfileNameUpdated(it4);
                Object sendIntent4 = $this$sendAction4.sendIntent(profileNameUpdated, continuation);
                return sendIntent4 == a_2.COROUTINE_SUSPENDED ? sendIntent4 : C_2.a;
            // This covers 4 and any other value, and sends a password update.
            default:
                String it5 = (String) value;
                SignUpWithEmailFragment $this$sendAction5 = fragment;
                UpdatePasswordAction updatePasswordAction = new UpdatePasswordAction(it5);
                Object sendIntent5 = $this$sendAction5.sendIntent(updatePasswordAction, continuation);
                return sendIntent5 == a_2.COROUTINE_SUSPENDED ? sendIntent5 : C_2.a;
        }
    }
}
