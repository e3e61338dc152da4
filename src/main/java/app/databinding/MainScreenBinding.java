/*
 * Inflates a ConstraintLayout-rooted screen without a parent and binds ten of its child views to
 * final fields. inflate walks the required children in a fixed order, with each lookup nested
 * inside the previous one's null check, so the first missing view stops the walk. A shared id
 * variable records which lookup is running, and the single throw at the end turns it into the
 * resource name in the error.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dralatia.library.view.customViews.CustomBoxedSwitch;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
    /**
     * The inflated view itself, which getRoot returns.
     */
    public final ConstraintLayout rootView;

    public final TextView titleText;
    public final TextView subtitleText;
    public final FrameLayout contentFrame;
    public final ImageView logoImage;
    public final TextView captionText;
    public final RecyclerView itemList;
    public final MaterialButton actionButton;
    public final FrameLayout overlayFrame;
    public final CustomBoxedSwitch toggleSwitch;
    public final ViewFlipper viewFlipper;

    public MainScreenBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText, FrameLayout contentFrame,
                             ImageView logoImage, TextView captionText, RecyclerView itemList, MaterialButton actionButton,
                             FrameLayout overlayFrame, CustomBoxedSwitch toggleSwitch, ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentFrame = contentFrame;
        this.logoImage = logoImage;
        this.captionText = captionText;
        this.itemList = itemList;
        this.actionButton = actionButton;
        this.overlayFrame = overlayFrame;
        this.toggleSwitch = toggleSwitch;
        this.viewFlipper = viewFlipper;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root's own layout parameters are not applied, and the returned view
     * is detached, so the caller must add it to a container.
     */
    public static MainScreenBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(2131558499, null, false);

        // id starts at the first lookup's ID and is reassigned before each later lookup, so it
        // names the view being searched when the walk stops.
        int id = 2131362028;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362028);
        if (titleText != null) {
            id = 2131362029;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131362029);
            if (subtitleText != null) {
                // The root cast comes after the two text lookups, so for a root of the wrong type
                // a missing title or subtitle is still reported as a missing view instead of a
                // ClassCastException.
                ConstraintLayout rootView = (ConstraintLayout) view;

                id = 2131362124;
                FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362124);
                if (contentFrame != null) {
                    id = 2131362125;
                    ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362125);
                    if (headerLayout != null) {
                        id = 2131362480;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131362480);
                        if (guideline != null) {
                            id = 2131362773;
                            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, 2131362773);
                            if (logoImage != null) {
                                id = 2131362774;
                                TextView captionText = (TextView) ViewBindings.findChildViewById(view, 2131362774);
                                if (captionText != null) {
                                    id = 2131362888;
                                    // Each cast assumes the found view has that type; a view with
                                    // the right ID but another class throws ClassCastException
                                    // here, not the missing-view error.
                                    RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362888);
                                    if (itemList != null) {
                                        id = 2131362924;
                                        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362924);
                                        if (actionButton != null) {
                                            id = 2131362960;
                                            FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362960);
                                            if (overlayFrame != null) {
                                                id = 2131362961;
                                                CustomBoxedSwitch toggleSwitch = (CustomBoxedSwitch) ViewBindings.findChildViewById(view, 2131362961);
                                                if (toggleSwitch != null) {
                                                    id = 2131363225;
                                                    ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, 2131363225);
                                                    if (viewFlipper != null) {
                                                        return new MainScreenBinding(rootView, titleText, subtitleText, contentFrame,
                                                                logoImage, captionText, itemList, actionButton,
                                                                overlayFrame, toggleSwitch, viewFlipper);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Worked example: if contentFrame is absent, the walk stops after id was set to its ID, so
        // the error names that view and none of the later views are looked up.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
