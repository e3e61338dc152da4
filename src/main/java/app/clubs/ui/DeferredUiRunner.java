/*
 * Shows the host's progress overlay: kind 0 re-posts a kind 1 runner to the UI thread, and any
 * other kind fades the overlay in there.
 */
package app.clubs.ui;

import android.view.View;
import android.widget.FrameLayout;

public final class DeferredUiRunner implements Runnable {
    public final int kind;

    public DeferredUiRunner(BaseActivity baseActivity, int g_) {
        super();
        this.kind = g_;
        this.host = baseActivity;
    }

    public final BaseActivity host;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseActivity baseActivity = this.host;
                baseActivity.runOnUiThread(new DeferredUiRunner(baseActivity, 1));
                return;
            default:
                // The overlay may be null, and then nothing happens; 0 is View.VISIBLE, and
                // setting clickable lets the overlay take taps during the 250 ms fade to alpha 1.
                View frameLayout = (FrameLayout) this.host.progressView.getValue();
                if (frameLayout != null) {
                    frameLayout.setVisibility(0);
                    frameLayout.setClickable(true);
                    frameLayout.animate().setDuration(250L).alpha(1.0f).setListener(null).start();
                }
        }
    }
}
