/*
 * Binds an already inflated ConstraintLayout to a generic child view and a text label, throwing a
 * NullPointerException that names the first required child not found.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TextOverlayBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View child;
    public final AppCompatTextView label;

    public TextOverlayBinding(ConstraintLayout rootView, View child, AppCompatTextView label) {
        this.rootView = rootView;
        this.child = child;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * bind does no inflation: rootView must already hold both children, and it is cast to
     * ConstraintLayout only after both lookups pass.
     */
    public static TextOverlayBinding bind(View rootView) {
        int id = 2131362386;

        View child = ViewBindings.findChildViewById(rootView, 2131362386);
        if (child != null) {
            id = 2131362518;

            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131362518);
            if (label != null) {
                return new TextOverlayBinding((ConstraintLayout) rootView, child, label);
            }
        }

        // If child is missing, id still holds its ID; if only label is missing, id was reassigned
        // before that lookup and names the label.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
