/*
 * Implements b by wrapping the incoming collector in one of four adapters, chosen by the kind
 * given at construction, and calling b on the upstream u0 with that adapter. Kind 0 uses
 * StateCollectorWrapper, while 1, 2 and any other kind use SuspendingDispatcher with differing int
 * arguments.
 */
package app.completeprofile;

import app.coach.StateCollectorWrapper;

import app.dispatch3.SuspendingDispatcher;

import app.flow.u0;

import kotlin.coroutines.Continuation;

import rg.C_2;

public final class FlowTransformer implements bi.h_2 {
    public final int $kind;
    public final u0 upstream;

    public FlowTransformer(u0 upstream, int n) {
        this.$kind = n;
        this.upstream = upstream;
    }

    @Override
    public final Object b(bi.i collector, Continuation continuation) {
        int n = this.$kind;
        switch (n) {
            case 0: {
                StateCollectorWrapper wrapper = new StateCollectorWrapper(collector, 27);
                // If upstream's b returns COROUTINE_SUSPENDED, that marker is returned so the
                // caller also suspends; any other result is replaced with C_2.a and never reaches
                // the caller.
                Object result = this.upstream.b(wrapper, continuation);
                if (result != wg.a_2.COROUTINE_SUSPENDED) return C_2.a;
                return result;
            }
            case 1: {
                SuspendingDispatcher dispatcher = new SuspendingDispatcher(collector, 9);
                Object result = this.upstream.b(dispatcher, continuation);
                if (result != wg.a_2.COROUTINE_SUSPENDED) return C_2.a;
                return result;
            }
            case 2: {
                SuspendingDispatcher dispatcher = new SuspendingDispatcher(collector, 11);
                Object result = this.upstream.b(dispatcher, continuation);
                if (result != wg.a_2.COROUTINE_SUSPENDED) return C_2.a;
                return result;
            }
            // Every kind outside 0 to 2 shares this branch.
            default: {
                SuspendingDispatcher dispatcher = new SuspendingDispatcher(collector, 16);
                Object result = this.upstream.b(dispatcher, continuation);
                if (result != wg.a_2.COROUTINE_SUSPENDED) return C_2.a;
                return result;
            }
        }
    }
}
