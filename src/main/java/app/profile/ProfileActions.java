/*
 * No-argument action for the profile fragment chosen by type: 0 builds a qi.m_2 from the
 * fragment's f0() context and returns it, 2 starts ProfileActionCoroutine through
 * RequestHelpers.launchOnLifecycle, 5 passes Unit to editProfileLauncher, and 1, 3, 4 and every
 * other value pass a different L2.a_2 ID to v7_2.b(fragment).q. Every branch except 0 returns
 * Unit.
 */
package app.profile;

import android.content.Context;

import app.wifi.RequestHelpers;

import app.ui5.v7_2;

import com.dralatia.library.view.fragments.profile.ProfileFragment;

public final class ProfileActions implements Eg.a_2 {
    public final int type;
    public final ProfileFragment fragment;

    public ProfileActions(ProfileFragment profileFragment, int i) {
        this.type = i;
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Context context = this.fragment.f0();
                return new qi.m_2(context);
            case 1:
                v7_2.b(this.fragment).q(new L2.a_2(2131361945));
                return rg.C_2.a;
            case 2:
                ProfileFragment profileFragment = this.fragment;
                RequestHelpers.launchOnLifecycle(profileFragment, new ProfileActionCoroutine(profileFragment, null));
                return rg.C_2.a;
            case 3:
                v7_2.b(this.fragment).q(new L2.a_2(2131361944));
                return rg.C_2.a;
            case 4:
                v7_2.b(this.fragment).q(new L2.a_2(2131361947));
                return rg.C_2.a;
            case 5:
                rg.C_2 unit = rg.C_2.a;
                this.fragment.editProfileLauncher.a(unit);
                return unit;
            default:
                v7_2.b(this.fragment).q(new L2.a_2(2131361948));
                return rg.C_2.a;
        }
    }
}
