/*
 * Click listener bound to a ProfileEditPlayerInfoFragment, whose behaviour is chosen by the action
 * code given at construction.
 */
package app.profile2;

import android.view.View;

import androidx.lifecycle.s0_2;

import app.wifi.RequestHelpers;

import com.dralatia.library.view.fragments.profile.editprofile.ProfileEditPlayerInfoFragment;

import coroutines.CoroutineLauncher;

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
        // PlayerInfoFemaleCoroutine in the scope that s0_2.j returns for the fragment, without
        // waiting for it.
        switch (action) {
            case 0:
                RequestHelpers.showPlayerInfoDialog(this.fragment);
                return;
            default:
                {
                    ProfileEditPlayerInfoFragment fragment = this.fragment;
                    CoroutineLauncher.launch(s0_2.j(fragment), null, null, new PlayerInfoFemaleCoroutine(fragment, null), 3);
                    return;
                }
        }
    }
}
