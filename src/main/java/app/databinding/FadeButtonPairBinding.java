package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dralatia.library.view.customViews.FadeButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holder for two FadeButtons under a ConstraintLayout root. The constructor stores them in
 * argument order without checks.
 */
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
}
