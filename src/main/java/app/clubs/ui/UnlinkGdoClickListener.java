/*
 * Click handler for the GDO unlink screen: kind 0 goes back, and any other kind opens the
 * change-password screen. That intent carries the GDO value under the simple class name of
 * DispatchersHolder.
 */
package app.clubs.ui;

import android.content.Intent;
import android.view.View;

import com.dralatia.library.view.activities.UnlinkGdoActivity;
import com.dralatia.library.view.activities.UnlinkGdoChangePasswordActivity;

import app.dralatia.mappers.DefaultValue;
import app.dralatia.mappers.DispatchersHolder;

public final class UnlinkGdoClickListener implements View.OnClickListener {
    public final int kind;

    public UnlinkGdoClickListener(UnlinkGdoActivity unlinkGdoActivity, int g) {
        this.kind = g;
        // Both constructor branches end by storing the same activity, so kind affects only
        // onClick.
        switch (g) {
            case 1:
                DefaultValue unlinkSource = DispatchersHolder.defaultValue;
                this.activity = unlinkGdoActivity;
                return;
            default:
                this.activity = unlinkGdoActivity;
        }
    }

    public final UnlinkGdoActivity activity;

    @Override
    public final void onClick(View view) {
        UnlinkGdoActivity unlinkGdoActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = UnlinkGdoActivity.INITIAL_PROGRESS;
                unlinkGdoActivity.onBackPressed();
                return;
            default:
                DispatchersHolder unlinkSource_1 = DispatchersHolder.GDO;
                int i_1 = UnlinkGdoActivity.INITIAL_PROGRESS;
                // compareAndSet lets only the first tap through while navigationLock is false,
                // e.g. two quick taps start one UnlinkGdoChangePasswordActivity.
                if (unlinkGdoActivity.navigationLock.compareAndSet(false, true)) {
                    // The extra's key is the string returned by getSimpleName(), so the receiving
                    // screen has to read that same key to get the GDO value.
                    Intent putExtra = new Intent(unlinkGdoActivity, UnlinkGdoChangePasswordActivity.class).putExtra(DispatchersHolder.class.getSimpleName(), unlinkSource_1);
                    
                    unlinkGdoActivity.startActivity(putExtra);
                }
        }
    }
}
