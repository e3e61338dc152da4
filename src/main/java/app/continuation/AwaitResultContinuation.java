package app.continuation;

import ui.tabs.TabIndicatorAdapter;

import xg.c_2;

public final class AwaitResultContinuation extends c_2 {
   public Object result;
   public int label;
   public final TabIndicatorAdapter adapter;

   public AwaitResultContinuation(TabIndicatorAdapter adapter, c_2 completion) {
      super(completion);
      this.adapter = adapter;
   }

   // Stores the resumed value, flags the continuation as resumed and re-enters the suspend call.
   @Override
   public final Object s(Object result) {
      this.result = result;
      // Only the sign bit is set, so any state number kept in the lower bits of label stays
      // unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.adapter.fetchApiToken(this);
   }
}
