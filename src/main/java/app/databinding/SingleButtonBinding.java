package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holder for one button and its root. The constructor stores both without checks, and e() returns
 * the root.
 */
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
}
