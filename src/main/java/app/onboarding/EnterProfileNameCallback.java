/*
 * Flow collector that turns each emitted Unit into an intent on the profile-name fragment. Kind 0
 * sends SUBMIT and every other kind sends CANCEL. The fragment's sendIntent does the work and may
 * suspend the collecting coroutine.
 */
package app.onboarding;

import app.account2.GdoIntentSingletons;

import com.dralatia.library.view.fragments.onboarding.OnboardingEnterProfileNameFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class EnterProfileNameCallback
        implements FlowCollector<Object> {
    public final int kind;
    public final OnboardingEnterProfileNameFragment fragment;

    public EnterProfileNameCallback(OnboardingEnterProfileNameFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Sends the intent for this kind; passes on suspension, else returns Unit.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException for any value that is not Unit. The value
                // carries no data and is not used again.
                Unit unit = (Unit) value;
                GdoIntentSingletons intent = GdoIntentSingletons.SUBMIT;
                Object result = fragment.sendIntent(intent, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                else {
                    return result;
                }

            // Every kind other than 0 lands here, so kind 1 and kind 7 both send CANCEL.
            default:
                Unit unit2 = (Unit) value;
                intent = GdoIntentSingletons.CANCEL;
                result = fragment.sendIntent(intent, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                else {
                    return result;
                }
        }
    }
}
