/*
 * Margin layout params that add gravity and a max width and height. Only the two-int constructor
 * sets gravity to -1; the other constructors leave gravity at 0 and both maxima at 0.0 by field
 * defaults.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ScalableLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity;
    public float maxWidth;
    public float maxHeight;

    public ScalableLayoutParams(int width, int height) {
        super(width, height);
        maxWidth = 0.0f;
        maxHeight = 0.0f;
        gravity = -1;
    }

    public ScalableLayoutParams(int width, int height, int i) {
        super(width, height);
    }

    public ScalableLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    @Override
    public final String toString() {
        // Gravity and margins are left out. Floats use two decimals and the default locale, so 0.5
        // prints as 0.50 or 0,50.
        return String.format("LayoutParams{ width = %d, height = %d, maxWidth = %.2f, maxHeight = %.2f }", new Object[]{Integer.valueOf(this.width), Integer.valueOf(this.height), Float.valueOf(this.maxWidth), Float.valueOf(this.maxHeight)});
    }
}
