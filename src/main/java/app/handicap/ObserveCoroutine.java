/*
 * Kotlin suspend lambda that, when run, attaches a state collector to the EnterHandicapFragment's
 * view lifecycle. invoke builds a fresh copy through create with the same fragment, runs
 * invokeSuspend with Unit and returns Unit. invokeSuspend never suspends.
 */
package app.handicap;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ObserveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final EnterHandicapFragment viewModel;

  public ObserveCoroutine(EnterHandicapFragment enterHandicapFragment, Continuation continuation) {
    super(2, continuation);
    this.viewModel = enterHandicapFragment;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ObserveCoroutine observeHandicapCoroutine = (ObserveCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    observeHandicapCoroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ObserveCoroutine(this.viewModel, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed Result passed in is rethrown here before any work.
    ResultKt.throwOnFailure(obj);
    // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so this
    // must run while the view exists; launchWhenCreated holds the collector until that lifecycle
    // reaches CREATED.
    EnterHandicapFragment enterHandicapFragment = this.viewModel;
    // The collector is registered on the view's lifecycle scope, then Unit is returned at once.
    LifecycleOwnerKt.getLifecycleScope(enterHandicapFragment.getViewLifecycleOwner())
        .launchWhenCreated((scope, continuation) -> new CollectStateLambda(enterHandicapFragment).invoke(continuation));
    return Unit.INSTANCE;
  }
}
