/*
 * Base view model with an event stream: subclasses emit into eventChannel, and eventFlow is its
 * read-only view.
 */
package app.account2;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class OnboardingViewModelBase extends ViewModel {
   /**
    * With no replay and no buffer, emit waits for the collectors, and values sent while none are
    * collecting are lost.
    */
   public final MutableSharedFlow<Object> eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
   public final SharedFlow<Object> eventFlow = FlowKt.asSharedFlow(this.eventChannel);
}
