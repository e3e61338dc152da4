package app.club.compose;

import app.events.Callback;
import app.shots.flow.Completion;
import app.shots.flow.ViewModelBase;

import app.flow.r_2;
import app.flow.u0;
import app.flow.w0_2;

import rg.C_2;

/**
 * View model whose state is seeded with ClubScreenState.INSTANCE. handle accepts only a null event
 * and throws ClassCastException for any other.
 */
public final class ComposeStateHolderB extends ViewModelBase {
   public final w0_2 state;

   public ComposeStateHolderB() {
      this.state = r_2.c(ClubScreenState.INSTANCE);
   }

   @Override
   public final u0 getState() {
      return this.state;
   }

   @Override
   public final Object handle(Callback event, Completion completion) {
      // this screen has no events, so any event is unexpected
      if (event != null) {
         throw new ClassCastException();
      }
      return C_2.a;
   }
}
