/*
 * Click handler for HomeFragment whose index picks the coroutine: 0 launches HomeRetryCoroutine
 * and any other value launches HomeNavigateCoroutine, each through
 * RequestHelpers.launchInViewScope on the held fragment. A new coroutine object is built on every
 * click, so rapid taps start separate launches.
 */
package app.dialog;

import android.view.View;

import com.dralatia.library.view.fragments.HomeFragment;

import app.wifi.RequestHelpers;

public final class HomeClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0 -> {
                RequestHelpers.launchInViewScope(fragment, (scope, continuation) -> new HomeRetryCoroutine(fragment).invoke(continuation));
            }
            default -> {
                RequestHelpers.launchInViewScope(fragment, (scope, continuation) -> new HomeNavigateCoroutine(fragment).invoke(continuation));
            }
        }
    }
}
