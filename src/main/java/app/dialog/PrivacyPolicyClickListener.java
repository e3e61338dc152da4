/*
 * Handles clicks for an UpdatedPrivacyPolicyFragment, with the behaviour picked by an integer mode
 * fixed at construction. Modes 0 and 1 both navigate the fragment's NavController to the settings
 * destination with an empty argument bundle. Any other mode hands a new PrivacyPolicyCoroutine to
 * a launcher.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.ui5.NavControllerLookup;

import com.dralatia.library.R;
import com.dralatia.library.view.fragments.UpdatedPrivacyPolicyFragment;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 and 1 behave identically, and every other value,
     * including negatives, takes the default branch.
     */
    public final int mode;
    public final UpdatedPrivacyPolicyFragment fragment;

    public PrivacyPolicyClickListener(UpdatedPrivacyPolicyFragment updatedPrivacyPolicyFragment, int mode) {
        this.mode = mode;
        this.fragment = updatedPrivacyPolicyFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                UpdatedPrivacyPolicyFragment fragment = this.fragment;
                Bundle args = new Bundle();
                // The controller is resolved from the fragment on every click rather than kept in
                // a field.
                NavController navController = NavControllerLookup.findNavController(fragment);
                navController.navigate(R.id.settingsFragment, args, null);
                return;
            }
            case 1: {
                UpdatedPrivacyPolicyFragment fragment = this.fragment;
                Bundle args = new Bundle();
                NavController navController = NavControllerLookup.findNavController(fragment);
                navController.navigate(R.id.settingsFragment, args, null);
                return;
            }
            default: {
                // The coroutine is built with a null continuation, and the call's final argument
                // is 3.
                UpdatedPrivacyPolicyFragment updatedPrivacyPolicyFragment = this.fragment;
                // Launches the coroutine in the fragment's lifecycle scope
                Yh.A_2.y(androidx.lifecycle.s0_2.j(updatedPrivacyPolicyFragment), null, null, new PrivacyPolicyCoroutine(updatedPrivacyPolicyFragment, null), 3);
                return;
            }
        }
    }
}
