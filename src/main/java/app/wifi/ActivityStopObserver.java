package app.wifi;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.state.ErrorStateHost;

public final class ActivityStopObserver implements DefaultLifecycleObserver {

    public final ErrorStateHost host;

    public ActivityStopObserver(ErrorStateHost host) {
        this.host = host;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        RequestHelpers.setErrorState(this.host, false, null);
    }
}
