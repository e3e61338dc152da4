package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.dralatia.library.view.customViews.textinput.TextInputView;

import l3.a_2;

/**
 * Wraps one TextInputView in a FrameLayout root; e() returns the frame, not the input.
 */
public final class TextInputBinding implements a_2 {
    public final TextInputView inputView;
    public final FrameLayout root;

    public TextInputBinding(FrameLayout frameLayout, TextInputView textInputView) {
        this.root = frameLayout;
        this.inputView = textInputView;
    }

    @Override
    public final View e() {
        return this.root;
    }
}
