/*
 * Applies a stored fraction to a ThomasBannerView just before its next draw, then unregisters
 * itself so it acts only once.
 */
package app.form.flow;

import android.view.ViewTreeObserver;

import com.urbanairship.android.layout.ui.ThomasBannerView;

public final class PreDrawFractionListener implements ViewTreeObserver.OnPreDrawListener {
   public final float fraction;
   public final int mode;
   public final ThomasBannerView view;

   public PreDrawFractionListener(ThomasBannerView view, float fraction, int mode) {
      this.mode = mode;
      this.view = view;
      this.fraction = fraction;
   }

   @Override
   public final boolean onPreDraw() {
      // Mode 0 sets the X fraction; any other mode sets the Y fraction.
      if(this.mode != 0) {
         this.view.setYFraction(this.fraction);
      } else {
         this.view.setXFraction(this.fraction);
      }

      (this.view.getViewTreeObserver()).removeOnPreDrawListener(this);
      // Returning true lets the pending draw go ahead.
      return true;
   }
}
