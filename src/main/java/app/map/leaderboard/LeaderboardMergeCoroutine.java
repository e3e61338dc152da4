/*
 * Merges five inputs (entries, a location, a filter flag, an index and a selected item) into a
 * leaderboard state. g builds a fresh coroutine holding the inputs and runs its body at once. The
 * body returns NoOpResult unless the flag is set and entries exist. Otherwise it clusters the
 * entries by distance from the location and may narrow the clusters to the selected country.
 */
package app.map.leaderboard;

import app.model.Country;

import app.model.ParcelableComparable;

import app.ui5.GeoUtilsKt;

import app.ui5.ResultUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.coroutines.Continuation;

import rg.Pair;

import rg.Unit;

import wg.CoroutineSingletons;

import xg.SuspendLambda;

public final class LeaderboardMergeCoroutine extends SuspendLambda implements Eg.r_2 {

    public LeaderboardMergeCoroutine(HomeRangeViewModel homeRangeViewModel, Continuation continuation) {
        // Arity 6 covers the five inputs plus the continuation that g receives last.
        super(6, continuation);
        this.owner = homeRangeViewModel;
    }

    public final HomeRangeViewModel owner;
    public List entries;
    public LatLng location;
    public boolean isFiltered;
    public int index;
    public ParcelableComparable selectedSession;

    @Override
    public final Object g(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        List list = (List) obj;
        LatLng latLng = (LatLng) obj2;
        boolean zBooleanValue = ((Boolean) obj3).booleanValue();
        int iIntValue = ((Number) obj4).intValue();
        ParcelableComparable sessionSummary = (ParcelableComparable) obj5;
        Continuation continuation = (Continuation) obj6;
        LeaderboardMergeCoroutine coroutine = new LeaderboardMergeCoroutine(this.owner, continuation);
        coroutine.entries = (List)list;
        coroutine.location = latLng;
        coroutine.isFiltered = zBooleanValue;
        coroutine.index = iIntValue;
        coroutine.selectedSession = sessionSummary;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailure(obj);
        List list = this.entries;
        LatLng latLng = this.location;
        boolean z = this.isFiltered;
        int selectedIndex = this.index;
        ParcelableComparable selected = this.selectedSession;
        Object result = NoOpResult.instance;
        if (z && list != null) {
            // getClass throws NullPointerException if owner is null, before any clustering starts.
            this.owner.getClass();
            // The map is looked up by country code below, so each cluster is a Country keyed by
            // its code.
            TreeMap clusters = GeoUtilsKt.clusterByDistance(list, latLng);
            Map clusterMap = clusters;
            Iterator iterator = clusterMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // This runs over every cluster before any narrowing, so ranges in clusters dropped
                // later are still passed to sg.r_2.u.
                sg.r_2.u(((Country) entry.getValue()).ranges);
            }
            // Only a Country selection can narrow the map; any other selected item, or null, keeps
            // every cluster.
            Country country = selected instanceof Country ? (Country) selected : null;
            if (country != null) {
                Country session = (Country) clusters.get(country.countryCode);
                // If no cluster exists for the selected code, clusterMap stays the full TreeMap.
                Map singletonMap = session != null ? sg.C_2.d(new Pair(country.countryCode, session)) : null;
                if (singletonMap != null) {
                    clusterMap = singletonMap;
                }
            }
            // The state keeps the original entry list, index and selection alongside the possibly
            // narrowed map.
            result = new ReadyState(list, clusterMap, selectedIndex, selected);
        }
        return result;
    }
}
