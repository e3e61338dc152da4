/*
 * No-argument callback for ProfileEditPlayerInfoFragment whose action code chooses between
 * launching a coroutine and calling navigateOnResult.
 */
package app.profile2;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dralatia.library.view.fragments.profile.editprofile.ProfileEditPlayerInfoFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlayerInfoAction implements Function0 {
    public final int action;
    public final ProfileEditPlayerInfoFragment fragment;

    public PlayerInfoAction(ProfileEditPlayerInfoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Action 0 starts PlayerInfoNoneCoroutine without waiting; any other value calls
        // navigateOnResult with false. Both paths return Unit, so callers get no outcome.
        switch (action) {
            case 0:
                {
                    ProfileEditPlayerInfoFragment fragment = this.fragment;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> PlayerInfoNoneCoroutineKt.playerInfoNoneCoroutine(fragment, continuation));
                    return Unit.INSTANCE;
                }
            default:
                this.fragment.navigateOnResult(false);
                return Unit.INSTANCE;
        }
    }
}
