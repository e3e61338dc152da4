/*
 * Text view that measures itself as a square on its larger side and shifts its drawing by half of
 * the added space, so the text sits in the middle of the square.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public final class CenteredTextView extends TextView {
    public int verticalOffset;
    public int horizontalOffset;

    public CenteredTextView(Context context) {
        super(context);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Integer halving drops an odd pixel: with 7 px of extra space, the text moves by 3.
        canvas.translate(this.horizontalOffset / 2, this.verticalOffset / 2);
        super.draw(canvas);
    }

    // Makes the view square and records the extra space so draw() can centre the text.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = this.getMeasuredWidth();
        int measuredHeight = this.getMeasuredHeight();
        int size = measuredWidth > measuredHeight ? measuredWidth : measuredHeight;
        if(measuredWidth > measuredHeight) {
            // Example: measured 120×80 becomes 120×120 with 40 px of extra height, so draw shifts
            // the text down by 20.
            this.verticalOffset = measuredWidth - measuredHeight;
            this.horizontalOffset = 0;
        }
        else {
            this.verticalOffset = 0;
            this.horizontalOffset = measuredHeight - measuredWidth;
        }

        this.setMeasuredDimension(size, size);
    }
}
