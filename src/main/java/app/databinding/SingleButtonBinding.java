/*
 * Inflates a one-button page from the library module's resources without a parent and exposes its
 * ConstraintLayout root and the button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import com.dralatia.library.R;

public final class SingleButtonBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;

    public SingleButtonBinding(ConstraintLayout rootView, MaterialButton actionButton) {
        this.root = rootView;
        this.button = actionButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** The delete-account page (layout fragment_delete_account), inflated without a parent. */
    public static SingleButtonBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_delete_account, null, false);
        // findViewById returns null rather than throwing when the button ID is absent, so button
        // can be null; a root that is not a ConstraintLayout fails the cast.
        return new SingleButtonBinding((ConstraintLayout) view, view.findViewById(R.id.delete_account_button));
    }
}
