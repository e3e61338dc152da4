package app.banner;

import android.view.View;
import android.view.ViewTreeObserver;

import app.ui5.StateViews;

import java.lang.ref.WeakReference;

// UA IAM VIEW / DEFERRED FRACTION ACTION
public final class DeferredFractionAction implements ViewTreeObserver.OnPreDrawListener {

    /**
     * The view is held weakly so a pending pre-draw listener does not keep it alive.
     */
    public final WeakReference view;

    public final float fraction;

    public final int mode;

    public DeferredFractionAction(WeakReference weakReference, float f, int i) {
        this.view = weakReference;
        this.fraction = f;
        this.mode = i;
    }

    @Override
    public boolean onPreDraw() {
        View view = (View) this.view.get();
        // Once the view has been collected there is no observer left to unregister from, so the
        // draw pass is allowed to proceed. Otherwise false cancels the current draw pass.
        if (view == null) {
            return true;
        }

        StateViews.setCornerPadding(view, this.fraction, this.mode);
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
