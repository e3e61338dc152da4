/*
 * Click listener bound to a ProfileEditPlayerInfoFragment, whose behaviour is chosen by the action
 * code given at construction.
 */
package app.profile2;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.wifi.RequestHelpers;

import com.dralatia.library.view.fragments.profile.editprofile.ProfileEditPlayerInfoFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlayerInfoClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileEditPlayerInfoFragment fragment;

    public PlayerInfoClickListener(ProfileEditPlayerInfoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 opens the player info dialog; every other value launches
        // PlayerInfoFemaleCoroutine in the fragment's lifecycle scope, without
        // waiting for it.
        switch (action) {
            case 0:
                RequestHelpers.showPlayerInfoDialog(this.fragment);
                return;
            default:
                {
                    ProfileEditPlayerInfoFragment fragment = this.fragment;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> PlayerInfoFemaleCoroutineKt.playerInfoFemaleCoroutine(fragment, continuation));
                    return;
                }
        }
    }
}
