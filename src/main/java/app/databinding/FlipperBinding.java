/*
 * Holds the views of a layout with two fade buttons, two ViewFlippers, an image, a
 * CustomSwitchViews and two text views, all under one ConstraintLayout. The constructor records a
 * caller-chosen variant number alongside the references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.widgets.CustomSwitchViews;

import com.dralatia.library.view.customViews.FadeButton;

import androidx.viewbinding.ViewBinding;

public final class FlipperBinding implements ViewBinding {

    // Layout variant; every variant is rooted in the same ConstraintLayout
    public final int variant;

    public final ConstraintLayout root;

    public final FadeButton button;

    public final ViewFlipper flipper;

    public final AppCompatImageView imageView;

    public final CustomSwitchViews innerBinding;

    public final FadeButton secondaryButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ViewFlipper secondaryFlipper;

    /**
     * variant is stored as given with no range check. Because getRoot treats every value the same
     * way, an unexpected number still yields root.
     */
    public FlipperBinding(ConstraintLayout constraintLayout, FadeButton fadeButton, ViewFlipper viewFlipper, AppCompatImageView appCompatImageView, CustomSwitchViews customSwitchViews, FadeButton fadeButton2, TextView textView, TextView textView2, ViewFlipper viewFlipper2, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
        this.button = fadeButton;
        this.flipper = viewFlipper;
        this.imageView = appCompatImageView;
        this.innerBinding = customSwitchViews;
        this.secondaryButton = fadeButton2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.secondaryFlipper = viewFlipper2;
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
            default:
                return this.root;
        }
    }
}
