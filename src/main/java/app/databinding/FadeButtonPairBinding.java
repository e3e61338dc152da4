/*
 * Inflates a two-button layout from the library module's resources, optionally adds it to a
 * parent, and exposes the root and both buttons as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dralatia.library.view.customViews.FadeButton;

import androidx.viewbinding.ViewBinding;

public final class FadeButtonPairBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FadeButton firstButton;
    public final FadeButton secondButton;

    public FadeButtonPairBinding(ConstraintLayout rootView, FadeButton button1, FadeButton button2) {
        this.root = rootView;
        this.firstButton = button1;
        this.secondButton = button2;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** Inflates layout fade_button_pair (its two buttons under the root) into [parent]. */
    public static FadeButtonPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps the returned root the inflated view
        // itself; if attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(com.dralatia.library.R.layout.fade_button_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById does no presence check, so a missing button leaves its field null instead
        // of throwing.
        return new FadeButtonPairBinding((ConstraintLayout) root, root.findViewById(com.dralatia.library.R.id.first_button), root.findViewById(com.dralatia.library.R.id.second_button));
    }
}
