/*
 * Suspend lambda that calls launchBackgroundTasks on its StatsViewModel when run in a coroutine
 * scope, then completes with Unit.
 */
package app.profile3;

import app.ui5.ResultUtils;

import kotlin.coroutines.Continuation;

import Eg.Function2;

import Yh.CoroutineScope;

import rg.Unit;

import wg.CoroutineSingletons;

import xg.SuspendLambda;

public final class ProfileSuspendLambda extends SuspendLambda implements Function2 {

   public final StatsViewModel owner;


   public ProfileSuspendLambda(StatsViewModel owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke builds a fresh copy bound to the given continuation and runs its body at once with
      // Unit. The body never suspends, so invoke always returns Unit unless the body throws.
      ProfileSuspendLambda lambda = (ProfileSuspendLambda)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ProfileSuspendLambda(this.owner, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The incoming result is checked first; launchBackgroundTasks runs only if throwIfFailure
      // returns.
      ResultUtils.throwIfFailure(result);
      this.owner.launchBackgroundTasks();
      return Unit.INSTANCE;
   }
}
