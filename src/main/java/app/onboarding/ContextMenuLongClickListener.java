/*
 * Long-click listener that reaches the activity only through the VerificationCodeFragment it
 * holds.
 */
package app.onboarding;

import android.app.Activity;
import android.view.View;

// Opens the host activity's context menu for the long-clicked view.
public final class ContextMenuLongClickListener implements View.OnLongClickListener {
    public final VerificationCodeFragment host;

    public ContextMenuLongClickListener(VerificationCodeFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View view) {
        Activity activity = host.getActivity();
        // getActivity is null while the fragment is detached, and then no menu is opened.
        if (activity != null) {
            activity.openContextMenu(view);
        }
        // True is returned even when no menu opened, so the long click is always consumed.
        return true;
    }
}
