/*
 * Flow adapter around an upstream flow and an owner object. variant decides which collector wraps
 * the downstream collector before the upstream is collected. Each branch casts flow and owner to
 * its own types, so the variant given to the constructor must match the objects passed, or collect
 * throws ClassCastException.
 */
package app.profile3;

import app.flow.EventFlow;
import app.flow.FlowCollector;
import app.flow.FlowSource;

import app.wrapper.DelegatingAdapter;

import app.fanout.FanOutSource;

import Eb.WrappedFlow;

import app.flow2.FlowDispatcher;

import kf.EventCallHandler;

import kotlin.coroutines.Continuation;

import Ma.SuspendableFlow;

import rg.Unit;

import app.feature.stats.MultiShotEditViewModel;

import app.sessions2.SessionsRepository;

import wg.CoroutineSingletons;

import app.countries.SelectRangeCollector;
import app.countries.SelectRangeViewModel;

public final class ProfileFlowCollector implements EventFlow {

   public final int variant;
   public final EventFlow flow;
   public final Object owner;

   public ProfileFlowCollector(EventFlow flow, Object owner, int variant) {
      this.variant = variant;
      this.flow = flow;
      this.owner = owner;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      switch(this.variant) {
      case 0: {
         // Variant 0: an EventCallHandler wraps the collector with the owner as a
         // DelegatingAdapter, and the upstream must be a WrappedFlow.
         EventCallHandler handler = new EventCallHandler(collector, (DelegatingAdapter)this.owner);
         Object result = ((WrappedFlow)this.flow).collect(handler, continuation);
         // Mapping every non-suspended result to Unit means collect returns COROUTINE_SUSPENDED or
         // Unit, never the upstream's own value.
         return result != CoroutineSingletons.COROUTINE_SUSPENDED?Unit.INSTANCE:result;
      }
      case 1: {
         // Variants 1 to 3 all wrap the collector in a FlowDispatcher, each with its own number
         // argument (9, 12, 13) and owner type.
         FlowDispatcher dispatcher = new FlowDispatcher(collector, 9, (StatsViewModel)this.owner);
         Object result = ((FlowSource)this.flow).collect(dispatcher, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED?Unit.INSTANCE:result;
      }
      case 2: {
         FlowDispatcher dispatcher = new FlowDispatcher(collector, 12, (MultiShotEditViewModel)this.owner);
         Object result = ((FanOutSource)this.flow).collect(dispatcher, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED?Unit.INSTANCE:result;
      }
      case 3: {
         FlowDispatcher dispatcher = new FlowDispatcher(collector, 13, (SessionsRepository)this.owner);
         Object result = ((FlowSource)this.flow).collect(dispatcher, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED?Unit.INSTANCE:result;
      }
      // Any variant outside 0 to 3 lands here and expects a SuspendableFlow with a
      // SelectRangeViewModel owner.
      default: {
         SelectRangeCollector rangeCollector = new SelectRangeCollector(collector, (SelectRangeViewModel)this.owner);
         Object result = ((SuspendableFlow)this.flow).collect(rangeCollector, continuation);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED?Unit.INSTANCE:result;
      }
      }
   }
}
