/*
 * Flow that combines an array of flows through FanOut.combine and emits into the given collector.
 * variant selects the array provider and the ProfileCombineTransform mode (0 or 1) passed to
 * combine.
 */
package app.profile3;

import app.flow.EventFlow;
import app.flow.FlowCollector;

import app.fanout.FanOut;

import app.dashboard.ChildArrayProvider;

import kotlin.coroutines.Continuation;

import o0.ArrayHolder;

import rg.Unit;

import wg.CoroutineSingletons;

public final class CombinedFlowCollector implements EventFlow {

   public final int variant;
   public final EventFlow[] flows;

   public CombinedFlowCollector(EventFlow[] flows, int variant) {
      this.variant = variant;
      this.flows = flows;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      switch(this.variant) {
      case 0: {
         EventFlow[] flows = this.flows;
         Object result = FanOut.combine(new ChildArrayProvider(flows, 1), new ProfileCombineTransform(3, null, 0), collector, continuation, flows);
         // Any result other than the suspension marker is replaced by Unit, so collect returns
         // either COROUTINE_SUSPENDED or Unit.
         return result != CoroutineSingletons.COROUTINE_SUSPENDED?Unit.INSTANCE:result;
      }
      // Every variant other than 0 takes this branch.
      default: {
         EventFlow[] flows = this.flows;
         Object result = FanOut.combine(new ArrayHolder(17, flows), new ProfileCombineTransform(3, null, 1), collector, continuation, flows);
         return result != CoroutineSingletons.COROUTINE_SUSPENDED?Unit.INSTANCE:result;
      }
      }
   }
}
