/*
 * Calls ClubSpec.onPaneLayoutChanged on the first layout change of the view it is attached to, and
 * detaches itself at that moment.
 */
package app.sliding;

import android.view.View;

public final class OneShotLayoutListener implements android.view.View.OnLayoutChangeListener {
   public final ClubSpec panel;
   public final int mode;

   public OneShotLayoutListener(ClubSpec panel, int mode) {
      this.mode = mode;
      this.panel = panel;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      switch(this.mode) {
         case 0:
            // The listener is removed before the callback, so layout changes caused by
            // onPaneLayoutChanged do not re-enter it. Both modes behave the same.
            view.removeOnLayoutChangeListener(this);
            ClubSpec.onPaneLayoutChanged(this.panel);
            break;
         default:
            view.removeOnLayoutChangeListener(this);
            ClubSpec.onPaneLayoutChanged(this.panel);
      }

   }
}
