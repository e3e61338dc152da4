package app.profile2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.onboarding.skilllevel.EnterHandicapHiltFragment;

import com.dralatia.library.view.fragments.profile.editprofile.ProfileEnterHandicapFragment;

/**
 * Base for ProfileEnterHandicapFragment (its Hilt base). The component manager and the context
 * wrapper bound to this fragment are EnterHandicapHiltFragment's (app.onboarding.LoginBaseFragment),
 * the Kotlin form of the shared enter-handicap page this base extends.
 */
public abstract class EnterHandicapFragmentBase extends EnterHandicapHiltFragment {

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and the fragment type are checked
            ProfileComponent component = (ProfileComponent) generatedComponent();
            ProfileEnterHandicapFragment fragment = (ProfileEnterHandicapFragment) this;
            component.getClass();
        }
    }

    /** Edit profile's page stores the entered handicap at its save button. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().setStoresOnSave(true);
    }

    /** The page's menu (the share item) is shown. */
    public final void setUpOptionsMenu() {
        setHasOptionsMenu(true);
    }
}
