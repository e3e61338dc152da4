/*
 * MaterialButton that recomputes its padding from the stroke width before every measure pass.
 * Through FlowProvider it also exposes its touch events as a flow.
 */
package app.functions;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.style.TouchGestures;
import app.ui7.DensityUtils;
import app.view.FlowProvider;

import com.google.android.material.button.MaterialButton;

public final class PaddedMaterialButton extends MaterialButton implements FlowProvider {
    @Override
    public final bi.h_2 flow() {
        return TouchGestures.touchEvents(this);
    }

    public PaddedMaterialButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int strokeWidth = getStrokeWidth();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Any mode other than EXACTLY, that is AT_MOST or UNSPECIFIED, counts as flexible.
        boolean flexibleHeight = heightMode != MeasureSpec.EXACTLY;
        boolean flexibleWidth = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY;
        if (!flexibleHeight && !flexibleWidth) {
            // With both sides fixed, the padding is only the stroke width all round.
            setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
        } else {
            // Adds 12dp of padding on each side whose size is not fixed
            int extraPadding = (int) DensityUtils.dpToPx(getContext(), 12);
            // For example, with a 2px stroke, 12dp = 36px at density 3, and only the width
            // flexible: horizontal padding is 38px and vertical padding is 2px.
            int paddingH = (flexibleWidth ? extraPadding : 0) + strokeWidth;
            int paddingV = (flexibleHeight ? extraPadding : 0) + strokeWidth;
            setPadding(paddingH, paddingV, paddingH, paddingV);
        }
        // Padding is set before super.onMeasure, so the measurement includes it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
