/*
 * Holds a ConstraintLayout root with one material button and one text view as typed fields. There
 * is no inflate or bind method here, so whoever builds it must supply all three views, and getRoot
 * returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton actionButton;
    public final AppCompatTextView messageText;

    public ButtonTextBinding(ConstraintLayout rootView, MaterialButton button, AppCompatTextView text) {
        this.root = rootView;
        this.actionButton = button;
        this.messageText = text;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
