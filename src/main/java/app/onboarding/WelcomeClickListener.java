/*
 * Click listener for the welcome fragment. Each click starts one coroutine on the fragment's
 * lifecycle scope, and the kind fixed at construction chooses which sender or collector runs.
 */
package app.onboarding;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dralatia.library.view.fragments.onboarding.WelcomeFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WelcomeClickListener implements View.OnClickListener {
    public final int kind;
    public final WelcomeFragment fragment;

    public WelcomeClickListener(WelcomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 pick the first and second action senders. Any other value, not only 2,
        // starts WelcomeStartCollector. Each sender runs on the fragment's lifecycle scope.
        switch (kind) {
            case 0:
                // Copying the field into a local gives the lambda its own reference to the
                // fragment for the life of the coroutine.
                WelcomeFragment fragment2 = this.fragment;
                // launch returns at once, so onClick never waits. Repeated clicks each start a
                // separate coroutine, and all of them are cancelled when the fragment's lifecycle
                // is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new WelcomeFirstActionSender(fragment2).invoke(continuation));
                break;

            case 1:
                // This local is also named fragment and shadows the field, but only inside this
                // case.
                WelcomeFragment fragment = this.fragment;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new WelcomeSecondActionSender(fragment).invoke(continuation));
                break;

            default:
                WelcomeFragment fragment3 = this.fragment;
                // Here the fragment is passed straight to WelcomeStartCollector instead of through
                // a sender object, along with the coroutine's continuation.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> WelcomeStartCollectorKt.WelcomeStartCollector(fragment3, continuation));
                break;
        }

    }
}
