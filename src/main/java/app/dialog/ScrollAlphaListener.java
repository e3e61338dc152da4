/*
 * Ties a view's opacity to a NestedScrollView's vertical scroll offset, recomputing it each time
 * the view tree reports a scroll change.
 */
package app.dialog;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

public final class ScrollAlphaListener implements ViewTreeObserver.OnScrollChangedListener {
    public final View target;
    public final NestedScrollView scrollView;

    public ScrollAlphaListener(View target, NestedScrollView scrollView) {
        this.target = target;
        this.scrollView = scrollView;
    }

    @Override
    public final void onScrollChanged() {
        // Fades the target in over the first 100 pixels of scrolling
        float alpha = this.scrollView.getScrollY() / 100.0F;
        // At scrollY 50 the target gets alpha 0.5. At 0 it is fully transparent, and past 100 the
        // quotient goes above 1.
        this.target.setAlpha(alpha);
    }
}
