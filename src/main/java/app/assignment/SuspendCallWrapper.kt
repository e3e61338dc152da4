/*
 * Adapts an upstream source into a Flow whose collect pairs it with a collector chosen by kind and
 * built from the downstream collector and argument. Depending on kind, the source is a plain Flow,
 * a SharedFlow, another SuspendCallWrapper or an array of flows. The wrapper is cold: nothing runs
 * until collect, and each collect builds a fresh collector. The casts also run only at collect
 * time, so a wrong target or argument type fails on collection, not at construction. The
 * assignment screen nests two wrappers: kind 1 over a TransformedFlow, then kind 0 over that
 * wrapper.
 */
package app.assignment

import Eg.r_2
import Yh.A_2
import app.account.UserRepository
import app.account.UserSettings
import app.bays.BayState
import app.common.MultiTypeHolder
import app.coroutines.AssignmentRepository
import app.data.DataFeed
import app.events.EventOptions
import app.events.EventState
import app.filter.ValuePredicate
import app.flow.FlowOptions
import app.flow.TransformedFlow
import app.format.ValueFormatter
import app.home.HomeSettings
import app.home.HomeState
import app.league.LeagueFilter
import app.league.LeagueSettings
import app.league.LeagueState
import app.mapping.MappingCollector
import app.media.MediaCollector
import app.media.MediaSettings
import app.practice.FlowArrayFactory
import app.practice.PracticeTransform
import app.profile.ProfileState
import app.range.RangeCollector
import app.rounds.RoundSettings
import app.scores.ScoreSettings
import app.session.KeyedCollector
import app.state.StateHolder
import app.stats.StatsCollector
import app.stats.StatsFilter
import app.sync.SyncState
import app.values.ValueCollector
import app.venues.VenueFilter
import app.flow.I_2
import app.flow.b0_2
import app.fanout.a_2
import app.fanout.c_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import xg.i

/** Collects [target] through a collector built from [argument]; [kind] selects the pairing. */
class SuspendCallWrapper(
    val target: Any,
    val kind: Int,
    val argument: Any,
) : Flow<Any?> {

    /**
     * The array constructor always selects kind 16 and stores the transform cast to i. Kind 16
     * casts it back to r_2 when it collects.
     */
    constructor(flows: Array<Flow<Any?>>, transform: r_2) : this(flows, 16, transform as i)

    /**
     * The downstream collector is wrapped afresh on every call, so collecting the same wrapper
     * twice gives independent collector state.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kind 0 expects another wrapper as its source, which on the assignment screen is the
            // kind 1 wrapper, and passes the view model to the dispatcher.
            0 -> (target as SuspendCallWrapper).collect(FlowDispatcher(collector, 0, argument as AssignmentDetailsViewModel))
            1 -> (target as TransformedFlow).collect(FlowDispatcher(collector, 1, argument as MultiTypeHolder))
            2 -> (target as Flow<Any?>).collect(FlowDispatcher(collector, 2, argument as StateHolder))
            3 -> (target as Flow<Any?>).collect(KeyedCollector(collector, argument as String, 0))
            4 -> (target as Flow<Any?>).collect(FlowDispatcher(collector, 3, argument as LeagueState))
            // Kinds 5 and 6 collect a SharedFlow, which never completes normally, so these
            // collections end only by cancellation or an exception.
            5 -> (target as SharedFlow<Any?>).collect(FlowDispatcher(collector, 8, argument as LeagueFilter))
            6 -> (target as SharedFlow<Any?>).collect(FlowDispatcher(collector, 10, argument as LeagueSettings))
            7 -> (target as Flow<Any?>).collect(FlowDispatcher(collector, 14, argument as RoundSettings))
            8 -> (target as Flow<Any?>).collect(FlowDispatcher(collector, 16, argument as ScoreSettings))
            9 -> (target as Flow<Any?>).collect(FlowDispatcher(collector, 17, argument as UserRepository))
            10 -> (target as Flow<Any?>).collect(ValueCollector(collector, argument as UserRepository, 2))
            11 -> (target as Flow<Any?>).collect(FlowDispatcher(collector, 20, argument as FlowOptions))
            12 -> (target as Flow<Any?>).collect(RangeCollector(collector, argument as VenueFilter, 0))
            13 -> (target as Flow<Any?>).collect(FlowDispatcher(collector, 22, argument as SyncState))
            14 -> {
                val upstream = target as Flow<Any?>
                // Kind 14 builds its dispatcher with the predicate first, unlike the other
                // dispatcher cases.
                val dispatcher = FlowDispatcher(argument as ValuePredicate, collector, 25)
                try {
                    upstream.collect(dispatcher)
                } catch (e: a_2) {
                    // An abort raised by another collector is passed on.
                    if (e.a !== dispatcher) {
                        throw e
                    }
                    // After a matching abort, collection ends without rethrowing, and A_2.n is
                    // called with the current coroutine context.
                    A_2.n(coroutineContext)
                }
            }
            15 -> (target as Flow<Any?>).collect(FlowDispatcher(collector, 26, argument as EventOptions))
            // Kind 16 expects the array stored by the secondary constructor. It hands c_2.a the
            // downstream collector, that array and an I_2 built from the transform.
            16 -> c_2.a(b0_2.a, I_2(null, (argument as i) as r_2), collector, target as Array<Flow<Any?>>)
            17 -> (target as Flow<Any?>).collect(FlowDispatcher(collector, 29, argument as BayState))
            18 -> (target as Flow<Any?>).collect(MappingCollector(collector, 0, argument as ValueFormatter))
            19 -> (target as Flow<Any?>).collect(MappingCollector(collector, 1, argument as HomeSettings))
            20 -> (target as Flow<Any?>).collect(MappingCollector(collector, 2, argument as HomeState))
            21 -> (target as Flow<Any?>).collect(StatsCollector(collector, argument as StatsFilter, 0))
            22 -> (target as Flow<Any?>).collect(StatsCollector(collector, argument as StatsFilter, 1))
            23 -> (target as Flow<Any?>).collect(MappingCollector(collector, 3, argument as UserSettings))
            24 -> (target as Flow<Any?>).collect(MappingCollector(collector, 4, argument as EventState))
            25 -> (target as Flow<Any?>).collect(ValueCollector(collector, argument as DataFeed, 29))
            26 -> {
                val flows = target as Array<Flow<Any?>>
                // Kind 26 gives c_2.a a FlowArrayFactory over the same array as well as the array
                // itself.
                c_2.a(FlowArrayFactory(flows, 0), I_2(4, argument as PracticeTransform, null), collector, flows)
            }
            27 -> (target as Flow<Any?>).collect(MediaCollector(collector, argument as MediaSettings))
            // Like kind 0, kind 28 requires another SuspendCallWrapper as its source.
            28 -> (target as SuspendCallWrapper).collect(MappingCollector(collector, 6, argument as AssignmentRepository))
            else -> (target as Flow<Any?>).collect(MappingCollector(collector, 8, argument as ProfileState))
        }
    }
}
