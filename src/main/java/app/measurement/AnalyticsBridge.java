/*
 * Implements FailureEffect over one measurement SDK object. The list, map and int queries call it
 * directly, and the post methods wrap their arguments in a task that is passed to delegate.e. The
 * fetch methods and nextId also make a fresh P_2 receiver, submit a numbered q0_2 task and read
 * the answer back through P_2.g. Only nextId handles a null answer.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.q0_2;

import java.util.List;
import java.util.Map;
import java.util.Random;

import app.analytics.FailureEffect;

public final class AnalyticsBridge implements FailureEffect {

    /**
     * The single SDK instance behind every method; the fallback in nextId also reads its b field
     * and updates its f counter.
     */
    public final i0_2 delegate;

    public AnalyticsBridge(i0_2 sdk) {
        this.delegate = sdk;
    }

    @Override // app.analytics.FailureEffect
    public final int queryInt(String str) {
        return this.delegate.a(str);
    }

    @Override // app.analytics.FailureEffect
    public final void postStringKind1(String str) {
        i0_2 sdk = this.delegate;
        sdk.e(new p0_2(sdk, str, 1));
    }

    @Override // app.analytics.FailureEffect
    public final String fetchStringKind3() {
        i0_2 sdk = this.delegate;
        P_2 receiver = new P_2();
        // Each kind from 0 to 4 is used by exactly one method: 0, 2, 3 and 4 for the string
        // fetches and 1 for nextId.
        sdk.e(new q0_2(sdk, receiver, 3));
        return (String) P_2.g(receiver.d(500L), String.class);
    }

    @Override // app.analytics.FailureEffect
    public final void postNamedBundle(String str, String str2, Bundle bundle) {
        i0_2 sdk = this.delegate;
        sdk.e(new l0_2(sdk, str, str2, bundle, 0));
    }

    @Override // app.analytics.FailureEffect
    public final void postBundle(Bundle bundle) {
        i0_2 sdk = this.delegate;
        sdk.e(new m0_2(sdk, bundle, 0));
    }

    @Override // app.analytics.FailureEffect
    public final long nextId() {
        i0_2 sdk = this.delegate;
        P_2 receiver = new P_2();
        sdk.e(new q0_2(sdk, receiver, 1));
        Long l = (Long) P_2.g(receiver.d(500L), Long.class);
        if (l == null) {
            // No value arrived in time: fall back to a random id plus a running counter.
            long nanoTime = System.nanoTime();
            // The result is not kept; a null sdk.b makes this line throw NullPointerException.
            sdk.b.getClass();
            // The seed is the XOR of wall-clock millis and nanoTime, so two calls in the same
            // millisecond get different seeds whenever their nanoTime values differ.
            long currentTimeMillis = System.currentTimeMillis() ^ nanoTime;
            // The counter on the shared SDK object rises by one per fallback and is added to the
            // random value; if f was 2, it becomes 3 and 3 is added.
            long j = sdk.f + 1;
            sdk.f = j;
            return new Random(currentTimeMillis).nextLong() + j;
        }
        return l.longValue();
    }

    @Override // app.analytics.FailureEffect
    public final List getList(String str, String str2) {
        return this.delegate.c(str, str2);
    }

    @Override // app.analytics.FailureEffect
    public final String fetchStringKind0() {
        i0_2 sdk = this.delegate;
        P_2 receiver = new P_2();
        sdk.e(new q0_2(sdk, receiver, 0));
        return (String) P_2.g(receiver.d(500L), String.class);
    }

    @Override // app.analytics.FailureEffect
    public final void postStringKind0(String str) {
        i0_2 sdk = this.delegate;
        sdk.e(new p0_2(sdk, str, 0));
    }

    @Override // app.analytics.FailureEffect
    public final Map getMap(String str, String str2, boolean z) {
        return this.delegate.d(str, str2, z);
    }

    @Override // app.analytics.FailureEffect
    public final String fetchStringKind4() {
        i0_2 sdk = this.delegate;
        P_2 receiver = new P_2();
        sdk.e(new q0_2(sdk, receiver, 4));
        return (String) P_2.g(receiver.d(500L), String.class);
    }

    @Override // app.analytics.FailureEffect
    public final void postFlaggedBundle(String str, String str2, Bundle bundle) {
        i0_2 sdk = this.delegate;
        // Unlike postNamedBundle, this sends a j0_2 task that carries an extra true and the number
        // 2.
        sdk.e(new j0_2(sdk, str, str2, bundle, true, 2));
    }

    @Override // app.analytics.FailureEffect
    public final String fetchStringKind2() {
        i0_2 sdk = this.delegate;
        P_2 receiver = new P_2();
        sdk.e(new q0_2(sdk, receiver, 2));
        // Passes 50 to receiver.d, where every other fetch passes 500.
        return (String) P_2.g(receiver.d(50L), String.class);
    }
}
