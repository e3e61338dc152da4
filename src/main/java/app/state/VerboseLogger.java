/*
 * Stateless FlowCollector shared through instance. It logs each emitted ViewState to UALog at
 * verbose level with a "> " prefix and never suspends.
 */
package app.state;

import kotlinx.coroutines.flow.FlowCollector;

import com.urbanairship.UALog;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class VerboseLogger implements FlowCollector {
    public static final VerboseLogger instance = new VerboseLogger();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        UALog.v("> " + ((ViewState) obj));
        return Unit.INSTANCE;
    }
}
