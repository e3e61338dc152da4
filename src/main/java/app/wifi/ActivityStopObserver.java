/*
 * Lifecycle observer bound to a fragment: each time the observed owner reaches the stopped state,
 * it calls RequestHelpers.setErrorState on that fragment with false and null.
 */
package app.wifi;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.fragment.app.Fragment;

public final class ActivityStopObserver implements DefaultLifecycleObserver {

    public final Fragment host;

    public ActivityStopObserver(Fragment host) {
        this.host = host;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        RequestHelpers.setErrorState(this.host, false, null);
    }
}
