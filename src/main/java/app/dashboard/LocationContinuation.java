/*
 * Saved state for DashboardViewModel.findNearbyPlaces, keeping a LatLng, a view-model reference,
 * the result and the label across a suspension.
 */
package app.dashboard;

import com.google.android.gms.maps.model.LatLng;

import rg.Result;

import wg.CoroutineSingletons;

import xg.ContinuationImpl;

public final class LocationContinuation extends ContinuationImpl {
    public final DashboardViewModel repository;
    public Object result;
    public LatLng location;
    public int label;
    public DashboardViewModel source;

    public LocationContinuation(DashboardViewModel repository, ContinuationImpl continuation2) {
        super(continuation2);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.findNearbyPlaces(null, this);
        // The suspend marker passes through unwrapped so the caller suspends too. Any finished
        // value is boxed in a new Result.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
