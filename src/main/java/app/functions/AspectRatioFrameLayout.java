/*
 * FrameLayout that derives one dimension from the other using a width-to-height ratio, 1.77 by
 * default. The ratio can be replaced or set to null through its accessors. When it is null,
 * measuring falls back to FrameLayout's own.
 */
package app.functions;

import android.content.Context;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {
    /**
     * Width divided by height; null turns the constraint off.
     */
    public Float aspectRatio = 1.77F;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    /**
     * Does not request a layout, so the new ratio applies at the next measure pass.
     */
    public final void setAspectRatio(Float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public final Float getAspectRatio() {
        return this.aspectRatio;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // When true the width is derived from the height, otherwise the height from the width
        boolean widthFromHeight = false;
        // An exact height with a non-exact or zero width makes the width follow the height.
        if (modeHeight == MeasureSpec.EXACTLY) {
            if (modeWidth != MeasureSpec.EXACTLY || sizeWidth == 0) {
                widthFromHeight = true;
            }
        } else if (modeWidth != MeasureSpec.EXACTLY) {
            // With neither side exact there is nothing to anchor the ratio, so the superclass
            // measures normally.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        Number number = this.aspectRatio;
        if (number != null) {
            float ratio = number.floatValue();
            int widthSpec;
            int heightSpec;
            if (widthFromHeight) {
                // For example, height 400 at ratio 1.77 gives width 708.
                widthSpec = MeasureSpec.makeMeasureSpec((int) (sizeHeight * ratio), MeasureSpec.EXACTLY);
                heightSpec = heightMeasureSpec;
            } else {
                // For example, width 1080 / 1.77 ≈ 610.17, truncated to 610.
                heightSpec = MeasureSpec.makeMeasureSpec((int) (sizeWidth / ratio), MeasureSpec.EXACTLY);
                widthSpec = widthMeasureSpec;
            }
            super.onMeasure(widthSpec, heightSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
