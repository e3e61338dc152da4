/*
 * Binds an already-inflated row view to its icon and three text views. bind looks up each child by
 * id inside the given view and builds the binding only when all four exist; otherwise it throws,
 * naming the one it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding implements ViewBinding {
    public final ImageView iconView;
    public final ConstraintLayout root;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Here root is the last argument. textView2 becomes valueText and textView3 becomes
     * subtitleText.
     */
    public ItemRowBinding(ImageView imageView, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
        this.iconView = imageView;
        this.titleText = textView;
        this.valueText = textView2;
        this.subtitleText = textView3;
    }

    /**
     * The view passed in becomes root, so it must be a ConstraintLayout. i tracks the id of the
     * current lookup so that the exception message can name it.
     */
    public static ItemRowBinding bind(View view) {
        int i = 2131362514;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362514);
        if (imageView != null) {
            i = 2131363127;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363127);
            if (textView != null) {
                i = 2131363197;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363197);
                if (textView2 != null) {
                    i = 2131363213;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363213);
                    if (textView3 != null) {
                        return new ItemRowBinding(imageView, textView, textView2, textView3, (ConstraintLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
