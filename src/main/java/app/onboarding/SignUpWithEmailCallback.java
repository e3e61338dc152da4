/*
 * Launches a sign-up sender coroutine for a SignUpWithEmailFragment each time it is invoked and
 * returns without waiting for it. Each launch builds a fresh sender that holds the fragment and
 * runs its invoke with the coroutine's continuation inside the fragment's lifecycle scope.
 */
package app.onboarding;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * `which` picks the sign-up sender: 0 email, 1 phone, 2 Google, and 3 or any other value Apple.
 * Every branch returns Unit.
 */
public final class SignUpWithEmailCallback implements Function0<Unit> {
    public final int which;
    public final SignUpWithEmailFragment fragment;

    public SignUpWithEmailCallback(SignUpWithEmailFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        int i = this.which;
        SignUpWithEmailFragment fragment = this.fragment;
        // Repeated invokes each start a separate coroutine, and earlier ones keep running.
        switch (i) {
            case 0:
                SignUpWithEmailFragment this$0 = fragment;
                // The launch is tied to the fragment's lifecycleScope, so the sender is cancelled
                // once that lifecycle is destroyed. EmptyCoroutineContext adds nothing to the
                // scope's context, and CoroutineStart.DEFAULT schedules the coroutine at once. The
                // lambda ignores its scope argument.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SignUpEmailActionSender(this$0).invoke(continuation));
                return Unit.INSTANCE;
            case 1:
                SignUpWithEmailFragment this$02 = fragment;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$02), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SignUpPhoneActionSender(this$02).invoke(continuation));
                return Unit.INSTANCE;
            case 2:
                SignUpWithEmailFragment this$03 = fragment;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$03), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SignUpGoogleActionSender(this$03).invoke(continuation));
                return Unit.INSTANCE;
            default:
                SignUpWithEmailFragment this$04 = fragment;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$04), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SignUpAppleActionSender(this$04).invoke(continuation));
                return Unit.INSTANCE;
        }
    }
}
