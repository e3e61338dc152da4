/*
 * Handles clicks for an UpdatedPrivacyPolicyFragment, with the behaviour picked by an integer mode
 * fixed at construction. Modes 0 and 1 both navigate the fragment's NavController to the settings
 * destination with an empty argument bundle. Any other mode hands a new PrivacyPolicyCoroutine to
 * a launcher.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dralatia.library.R;
import com.dralatia.library.view.fragments.UpdatedPrivacyPolicyFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
                NavController navController = NavHostFragment.findNavController(fragment);
                navController.navigate(R.id.settingsFragment, args, null);
                return;
            }
            case 1: {
                UpdatedPrivacyPolicyFragment fragment = this.fragment;
                Bundle args = new Bundle();
                NavController navController = NavHostFragment.findNavController(fragment);
                navController.navigate(R.id.settingsFragment, args, null);
                return;
            }
            default: {
                UpdatedPrivacyPolicyFragment updatedPrivacyPolicyFragment = this.fragment;
                // Launches the coroutine in the fragment's lifecycle scope
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(updatedPrivacyPolicyFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PrivacyPolicyCoroutine(updatedPrivacyPolicyFragment).invoke(continuation));
                return;
            }
        }
    }
}
