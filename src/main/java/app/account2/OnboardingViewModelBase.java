package app.account2;

import androidx.lifecycle.y0_2;

import app.flow.FlowKt;
import app.flow.SharedFlow;
import app.streams.MutableSharedStateFlow;
import app.ui5.FlowFactory;

public abstract class OnboardingViewModelBase extends y0_2 {
   /**
    * Events are pushed into eventChannel, and observers read the shared eventFlow built from it.
    */
   public final MutableSharedStateFlow eventChannel = FlowFactory.create(0, 7, null);
   public final SharedFlow eventFlow = FlowKt.shareIn(this.eventChannel);
}
