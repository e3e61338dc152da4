/*
 * Margin-aware layout params; the three constructors forward XML attributes, an explicit width and
 * height, or existing params to the superclass.
 */
package ui.chips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ChipLayoutParams extends ViewGroup.MarginLayoutParams {
    public ChipLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChipLayoutParams(int w, int h) {
        super(w, h);
    }

    public ChipLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
