/*
 * Screen model whose state flow starts at ApproachData.INSTANCE and is exposed read-only through
 * getState; nothing in this class updates it.
 */
package app.club.compose;

import kotlin.coroutines.Continuation;
import app.shots.flow.ViewModelBase;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Unit;

public final class ComposeStateHolderA extends ViewModelBase {
   public final MutableStateFlow state;

   public ComposeStateHolderA() {
      this.state = StateFlowKt.MutableStateFlow(ApproachData.INSTANCE);
   }

   @Override
   public final StateFlow getState() {
      return this.state;
   }

   @Override
   public final Object handleAction(Object event, Continuation completion) {
      // this screen has no events, so any event is unexpected
      if (event != null) {
         // A null event is the only input that returns Unit. Any other value throws
         // ClassCastException without touching the state.
         throw new ClassCastException();
      }
      return Unit.INSTANCE;
   }
}
