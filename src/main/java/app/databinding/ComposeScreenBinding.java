/*
 * Inflates a layout whose root is a ConstraintLayout and collects its header, three ComposeView
 * slots, a scroll view and a nested message panel into final fields. inflate looks up each
 * required child in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names that view's resource. The nested panel is resolved inside its
 * own view and wrapped in a HomePanelBinding before the remaining top-level views are checked. The
 * root is never attached to the parent; the caller adds getRoot() where it belongs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import app.databinding.HomePanelBinding;

public final class ComposeScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ComposeView headerCompose;
    /**
     * The nested panel's binding, built inside inflate from the panel view and four views found
     * under it.
     */
    public final HomePanelBinding panel;
    public final ComposeView composeTop;
    public final ComposeView composeMiddle;
    public final ComposeView composeBottom;
    public final NestedScrollView scrollView;

    public ComposeScreenBinding(ConstraintLayout rootView, ComposeView header, HomePanelBinding messagePanel,
                                ComposeView topCompose, ComposeView middleCompose, ComposeView bottomCompose,
                                NestedScrollView scroll) {
        this.root = rootView;
        this.headerCompose = header;
        this.panel = messagePanel;
        this.composeTop = topCompose;
        this.composeMiddle = middleCompose;
        this.composeBottom = bottomCompose;
        this.scrollView = scroll;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * parent only supplies layout parameters: inflate passes attachToParent false, so the returned
     * root is detached and the caller must add it.
     */
    public static ComposeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131558514, parent, false);
        // The cast runs before any lookup, so a layout whose root is not a ConstraintLayout fails
        // with ClassCastException rather than with the missing-view error.
        ConstraintLayout rootView = (ConstraintLayout) view;

        // id holds the ID being looked up among top-level children, and the final throws read it,
        // so each assignment must come before its lookup for the error to name the right view.
        int id = 2131362099;
        ComposeView headerCompose = (ComposeView) ViewBindings.findChildViewById(view, 2131362099);
        if (headerCompose != null) {
            id = 2131362177;
            View messagePanelView = ViewBindings.findChildViewById(view, 2131362177);
            if (messagePanelView != null) {
                // panelId plays the same role as id for lookups inside the panel, and the error
                // for those names the panel's child rather than the panel.
                int panelId = 2131362176;

                // These lookups search under messagePanelView, not the root, so the panel's
                // children are found only inside that subtree.
                AppCompatImageView decorImage = (AppCompatImageView) ViewBindings.findChildViewById(messagePanelView, 2131362176);
                if (decorImage != null) {
                    ConstraintLayout panelLayout = (ConstraintLayout) messagePanelView;
                    panelId = 2131362453;

                    View behindView = ViewBindings.findChildViewById(messagePanelView, 2131362453);
                    if (behindView != null) {
                        panelId = 2131362781;

                        AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(messagePanelView, 2131362781);
                        if (closeIcon != null) {
                            panelId = 2131363156;

                            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(messagePanelView, 2131363156);
                            if (iconImage != null) {
                                HomePanelBinding messagePanel = new HomePanelBinding(
                                        panelLayout, decorImage, behindView, closeIcon, iconImage);
                                id = 2131362511;

                                ComposeView composeTop = (ComposeView) ViewBindings.findChildViewById(view, 2131362511);
                                if (composeTop != null) {
                                    id = 2131362843;

                                    ComposeView composeMiddle = (ComposeView) ViewBindings.findChildViewById(view, 2131362843);
                                    if (composeMiddle != null) {
                                        id = 2131362922;

                                        ComposeView composeBottom = (ComposeView) ViewBindings.findChildViewById(view, 2131362922);
                                        if (composeBottom != null) {
                                            id = 2131362929;

                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131362929);
                                            if (scrollView != null) {
                                                return new ComposeScreenBinding(rootView, headerCompose, messagePanel,
                                                        composeTop, composeMiddle, composeBottom, scrollView);
                                            }
                                        }
                                    }
                                }

                                // Reached when the panel is complete but a later top-level view is
                                // missing; for example, if composeMiddle is absent, id still holds
                                // the value set just before its lookup, and that resource name is
                                // reported.
                                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
                            }
                        }
                    }
                }

                // Reached when any of the panel's four children is missing; panelId then holds the
                // first one not found, and its name is resolved through the panel view's
                // resources.
                throw new NullPointerException("Missing required view with ID: " + messagePanelView.getResources().getResourceName(panelId));
            }
        }

        // Reached only when headerCompose or the panel view itself is missing, with id naming
        // whichever of the two was looked up last.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
