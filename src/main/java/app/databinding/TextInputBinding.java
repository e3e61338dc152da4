/*
 * Pairs a FrameLayout root with a TextInputView; the constructor only stores both references, and
 * getRoot returns the FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.dralatia.library.view.customViews.textinput.TextInputView;

import androidx.viewbinding.ViewBinding;

public final class TextInputBinding implements ViewBinding {
    public final TextInputView inputView;
    public final FrameLayout root;

    public TextInputBinding(FrameLayout frameLayout, TextInputView textInputView) {
        this.root = frameLayout;
        this.inputView = textInputView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
