/*
 * Plain View that reports its window system UI visibility as 0 in mode 1. Every other mode returns
 * the inherited value.
 */
package app.functions;

import android.content.Context;
import android.view.View;

public final class StatusBarHiddenView extends View {
    public final int mode;

    public StatusBarHiddenView(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public int getWindowSystemUiVisibility() {
        switch (this.mode) {
            case 1:
                return 0;
            default:
                return super.getWindowSystemUiVisibility();
        }
    }
}
