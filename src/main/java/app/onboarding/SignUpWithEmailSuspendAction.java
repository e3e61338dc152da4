/*
 * Collects flow values for a SignUpWithEmailFragment and turns each one into an intent passed to
 * the fragment's sendIntent. It shares the collector's continuation, so a suspending send also
 * suspends the collection. By `which`: 0 sends OtherEvent, 1 SingleEvent, 2 UpdateEmailAction, 3
 * ProfileNameUpdated, and 4 or any other value UpdatePasswordAction, the last three wrapping the
 * String value.
 */
package app.onboarding;

import app.account2.OtherEvent;
import app.account2.ProfileNameUpdated;
import app.account2.SingleEvent;
import app.account2.UpdateEmailAction;
import app.account2.UpdatePasswordAction;

import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * `which` fixes both the event sent and the type `value` is cast to. Cases 0 and 1 expect Unit and
 * ignore it; the others expect a String. A value of the wrong type throws ClassCastException.
 */
public final class SignUpWithEmailSuspendAction implements FlowCollector<Object> {
    /**
     * Fixed at construction, so a given instance always sends the same kind of intent.
     */
    public final int which;
    public final SignUpWithEmailFragment fragment;

    public SignUpWithEmailSuspendAction(SignUpWithEmailFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int i = this.which;
        SignUpWithEmailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // A null value passes this cast; the Unit is never read, so only its type matters.
                Unit it = (Unit) value;
                SignUpWithEmailFragment $this$sendAction = fragment;
                OtherEvent otherEvent = OtherEvent.INSTANCE;
                Object sendIntent = $this$sendAction.sendIntent(otherEvent, continuation);
                // The suspension marker must be returned unchanged so the caller suspends too. Any
                // other result is replaced by Unit.
                return sendIntent == CoroutineSingletons.COROUTINE_SUSPENDED ? sendIntent : Unit.INSTANCE;
            case 1:
                Unit it2 = (Unit) value;
                SignUpWithEmailFragment $this$sendAction2 = fragment;
                SingleEvent singleEvent = SingleEvent.INSTANCE;
                Object sendIntent2 = $this$sendAction2.sendIntent(singleEvent, continuation);
                return sendIntent2 == CoroutineSingletons.COROUTINE_SUSPENDED ? sendIntent2 : Unit.INSTANCE;
            case 2:
                // With which 2 and value "text", UpdateEmailAction("text") is sent, and emit
                // returns COROUTINE_SUSPENDED if the send suspends and Unit otherwise. A null
                // value passes the cast and is wrapped unchanged.
                String it3 = (String) value;
                SignUpWithEmailFragment $this$sendAction3 = fragment;
                UpdateEmailAction updateEmailAction = new UpdateEmailAction(it3);
                Object sendIntent3 = $this$sendAction3.sendIntent(updateEmailAction, continuation);
                return sendIntent3 == CoroutineSingletons.COROUTINE_SUSPENDED ? sendIntent3 : Unit.INSTANCE;
            case 3:
                // The String goes to ProfileNameUpdated as is, with no trimming or empty check
                // here.
                String it4 = (String) value;
                SignUpWithEmailFragment $this$sendAction4 = fragment;
                ProfileNameUpdated profileNameUpdated = new ProfileNameUpdated(it4);
                Object sendIntent4 = $this$sendAction4.sendIntent(profileNameUpdated, continuation);
                return sendIntent4 == CoroutineSingletons.COROUTINE_SUSPENDED ? sendIntent4 : Unit.INSTANCE;
            default:
                // Any which outside 0 to 3 lands here, so which 9 sends UpdatePasswordAction just
                // as 4 does.
                String it5 = (String) value;
                SignUpWithEmailFragment $this$sendAction5 = fragment;
                UpdatePasswordAction updatePasswordAction = new UpdatePasswordAction(it5);
                Object sendIntent5 = $this$sendAction5.sendIntent(updatePasswordAction, continuation);
                return sendIntent5 == CoroutineSingletons.COROUTINE_SUSPENDED ? sendIntent5 : Unit.INSTANCE;
        }
    }
}
