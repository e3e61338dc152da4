/*
 * Click listener for the email sign-up fragment whose action is chosen by the kind fixed at
 * construction.
 */
package app.onboarding;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.wifi.RequestHelpers;

import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SignUpWithEmailClickListener implements View.OnClickListener {
    public final int kind;
    public final SignUpWithEmailFragment fragment;

    public SignUpWithEmailClickListener(SignUpWithEmailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 starts SignUpErrorSender on the fragment's lifecycle scope. Every other kind only hides
        // the keyboard.
        switch (kind) {
            case 0:
                // The local copy is the reference the lambda captures for the coroutine's
                // lifetime.
                SignUpWithEmailFragment fragment2 = this.fragment;
                // onClick returns without waiting for the coroutine. A new SignUpErrorSender is
                // built on every click, and the job is cancelled when the fragment's lifecycle is
                // destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new SignUpErrorSender(fragment2).send(continuation));
                break;

            default:
                // This runs synchronously, and no coroutine is started for these kinds.
                RequestHelpers.hideKeyboard(this.fragment);
                break;
        }
    }
}
