/*
 * Applies a stored slide fraction to a BannerDismissLayout just before its next draw, once the
 * layout is measured: mode 0 sets the X fraction and any other mode sets the Y fraction.
 */
package app.banner;

import android.view.ViewTreeObserver;

import com.urbanairship.iam.view.BannerDismissLayout;

// UA IAM VIEW / BANNER DISMISS ACTION
public final class BannerDismissAction implements ViewTreeObserver.OnPreDrawListener {
    public final float fraction;
    public final BannerDismissLayout layout;
    public final int mode;

    public BannerDismissAction(BannerDismissLayout layout, float fraction, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.fraction = fraction;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.mode) {
            case 0:
                float f = this.fraction;
                BannerDismissLayout view = this.layout;
                view.setXFraction(f);
                // Unregistering makes this a one-shot listener, and returning true lets the
                // current draw go ahead with the new fraction.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            default:
                float f2 = this.fraction;
                BannerDismissLayout view2 = this.layout;
                view2.setYFraction(f2);
                view2.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
        }
    }
}
