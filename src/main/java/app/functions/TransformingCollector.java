/*
 * Implements bi.h_2. Its b collects the upstream bi.d_2 into a StateCollectorWrapper wrapped
 * around the downstream, tagged 16 in mode 0 and 18 otherwise.
 */
package app.functions;

import app.coach.StateCollectorWrapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransformingCollector implements bi.h_2 {
    public final int mode;
    public final bi.d_2 upstream;

    public TransformingCollector(bi.d_2 upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override
    public final Object b(bi.i downstream, Continuation continuation) {
        Object collect;
        switch (this.mode) {
            case 0:
                collect = this.upstream.b(new StateCollectorWrapper(downstream, 16), continuation);
                // COROUTINE_SUSPENDED is passed through so the caller suspends; any other return
                // value is replaced by Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                // The only difference from mode 0 is the tag 18 given to the wrapper.
                collect = this.upstream.b(new StateCollectorWrapper(downstream, 18), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
        }
    }
}
