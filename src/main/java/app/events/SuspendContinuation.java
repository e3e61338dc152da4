/*
 * Resumes MultiTypeHolder.groupByCountry. s stores the incoming result, flags label, and calls
 * groupByCountry again with a null first argument and itself as continuation.
 */
package app.events;

import app.core3.MultiTypeHolder;

import rg.o_2;

import wg.a_2;

public final class SuspendContinuation extends xg.c_2 {
   public MultiTypeHolder L$0;
   public RangeLookupInput L$1;
   public int label;
   public final MultiTypeHolder holder;
   public Object result;

   public SuspendContinuation(MultiTypeHolder holder, xg.c_2 completion) {
      super(completion);
      this.holder = holder;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // Marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      Object value = this.holder.groupByCountry(null, this);
      // A suspension marker is passed up unchanged. Any other value is wrapped in o_2 before it is
      // returned.
      if(value == a_2.COROUTINE_SUSPENDED) {
         return value;
      } else {
         return new o_2(value);
      }
   }
}
