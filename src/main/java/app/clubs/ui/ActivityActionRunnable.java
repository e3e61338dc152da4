/*
 * Finishes setting up a screen once its map (a ShortcutSource) is ready, with mode choosing what
 * target holds. Mode 0 stores the map on a RangeDetailActivity, starts a lifecycle-scoped
 * coroutine and sends two binder transactions to the map's settings delegate. Any other mode
 * builds a ClusterManager with a new ClusterRenderer for a FindRangeFragment. When a pending state
 * is set it also registers a cluster listener stub with the map, then stores the map and starts
 * the fragment's map coroutine.
 */
package app.clubs.ui;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.lifecycle.LifecycleOwnerKt;

import app.dialog.FindRangeMapTask;
import app.ui6.ClusterRenderer;

import binder.BinderProxy;

import clustering.ClusterManager;

import com.dralatia.library.view.activities.RangeDetailActivity;
import com.dralatia.library.view.fragments.FindRangeFragment;

import coroutines.CoroutineLauncher;

import listeners.ClusterListenerStub;

import maps.MapDelegate;
import maps.SettingsDelegate;

import parcels.ParcelHelper;

import support.NoWhenBranchException;

import web.ShortcutSource;

// RANGE MAPS / MAP SETUP
public final class ActivityActionRunnable {
    public final Object target;
    /**
     * 0 means target is a RangeDetailActivity and any other value means a FindRangeFragment; a
     * mismatch throws ClassCastException in apply.
     */
    public final int mode;

    public ActivityActionRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public final void apply(ShortcutSource shortcutSource) {
        switch (this.mode) {
            case 0:
                int i = RangeDetailActivity.DEFAULT_ZERO;
                RangeDetailActivity activity = (RangeDetailActivity) target;
                activity.map = shortcutSource;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new NotFoundEffect(activity, null), 3);
                // getClass() serves only as a null check, so a null settings object throws
                // NullPointerException before any transaction is sent.
                androidx.lifecycle.d0_2 settings = shortcutSource.settings();
                settings.getClass();
                try {
                    BinderProxy settingsProxy = (SettingsDelegate) settings.b;
                    Parcel parcel = settingsProxy.obtainParcel();
                    int marker = ParcelHelper.MARKER;
                    // Sends an int 1 as transaction code 1; the second settings lookup below then
                    // sends an int 0 as code 8, in that order.
                    parcel.writeInt(1);
                    settingsProxy.transact(parcel, 1);
                    androidx.lifecycle.d0_2 settingsAgain = shortcutSource.settings();
                    settingsAgain.getClass();
                    try {
                        BinderProxy secondProxy = (SettingsDelegate) settingsAgain.b;
                        Parcel secondParcel = secondProxy.obtainParcel();
                        secondParcel.writeInt(0);
                        secondProxy.transact(secondParcel, 8);
                        return;
                    } catch (RemoteException e) {
                        // RemoteException is checked, so each failed transaction is rethrown
                        // unchecked inside NoWhenBranchException and escapes apply.
                        throw new NoWhenBranchException((Throwable) e);
                    }
                } catch (RemoteException e2) {
                    throw new NoWhenBranchException((Throwable) e2);
                }
            default:
                FindRangeFragment mapsFragment = (FindRangeFragment) this.target;
                int flag = FindRangeFragment.DEFAULT_REQUEST_FLAG;
                ClusterManager clusterManager = new ClusterManager(mapsFragment.d0(), shortcutSource);
                ClusterRenderer renderer = new ClusterRenderer(mapsFragment.d0(), shortcutSource, clusterManager);
                // Before the swap, the renderer the manager's constructor installed loses its
                // cluster listener, and both of the new manager's collections are emptied.
                clusterManager.renderer.getClass();
                clusterManager.renderer.clusterListener = null;
                clusterManager.clusterCollection.clear();
                clusterManager.itemCollection.clear();
                // The info-window, click and drag listeners of both collections on the outgoing
                // renderer's manager are nulled so they stop calling back.
                ClusterManager previousManager = clusterManager.renderer.manager;
                previousManager.itemCollection.infoWindowListener = null;
                previousManager.itemCollection.clickListener = null;
                previousManager.itemCollection.dragListener = null;
                previousManager.clusterCollection.infoWindowListener = null;
                previousManager.clusterCollection.clickListener = null;
                previousManager.clusterCollection.dragListener = null;
                // The new renderer is installed and attached before it takes the manager's cluster
                // listener, and refresh runs only after that wiring.
                clusterManager.renderer = renderer;
                renderer.attach();
                clusterManager.renderer.getClass();
                clusterManager.renderer.getClass();
                clusterManager.renderer.getClass();
                renderer.clusterListener = clusterManager.clusterListener;
                renderer.getClass();
                clusterManager.renderer.getClass();
                clusterManager.refresh();
                mapsFragment.clusterManager = clusterManager;
                // Zero means no pending state. Otherwise the state is applied first, then
                // transaction 99 registers a ClusterListenerStub over the manager, or sends a null
                // binder when the field holds no manager.
                if (mapsFragment.pendingState != 0) {
                    shortcutSource.applyState(mapsFragment.pendingState);
                    ClusterManager pendingManager = mapsFragment.clusterManager;
                    Object delegate = shortcutSource.delegate;
                    BinderProxy mapProxy = (MapDelegate) delegate;
                    try {
                        if (pendingManager == null) {
                            Parcel parcel = mapProxy.obtainParcel();
                            ParcelHelper.writeBinder(parcel, null);
                            mapProxy.transact(parcel, 99);
                        } else {
                            ClusterListenerStub stub = new ClusterListenerStub(pendingManager);
                            Parcel parcel = mapProxy.obtainParcel();
                            ParcelHelper.writeBinder(parcel, stub);
                            mapProxy.transact(parcel, 99);
                        }
                    } catch (RemoteException e3) {
                        throw new NoWhenBranchException((Throwable) e3);
                    }
                }
                // The map is stored and the coroutine is launched last, so FindRangeMapTask starts
                // after both googleMap and clusterManager are set on the fragment.
                mapsFragment.googleMap = shortcutSource;
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(mapsFragment), null, null, new FindRangeMapTask(mapsFragment, null), 3);
                return;
        }
    }
}
