/*
 * Coroutine body that refreshes the profile fragment's selection labels. invoke creates a fresh
 * instance through p and runs its body once with Unit; the body calls e6_2.d on the incoming value
 * and then fragment.updateSelectionLabels, with no suspension point, so it finishes within that
 * one call.
 */
package app.profile;

import app.ui5.e6_2;

import com.dralatia.library.view.fragments.profile.ProfileFragment;

import kotlin.coroutines.Continuation;

public final class ProfileUpdateCoroutine extends xg.i implements Eg.n_2 {
    public final ProfileFragment fragment;

    public ProfileUpdateCoroutine(ProfileFragment profileFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileUpdateCoroutine coroutine = (ProfileUpdateCoroutine) p(obj, (Continuation) obj2);
        rg.C_2 unit = rg.C_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final Continuation p(Object obj, Continuation continuation) {
        return new ProfileUpdateCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object s(Object obj) {
        wg.a_2 coroutineSingletons = wg.a_2.COROUTINE_SUSPENDED;
        e6_2.d(obj);
        this.fragment.updateSelectionLabels();
        return rg.C_2.a;
    }
}
