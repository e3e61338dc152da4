package app.handicap;

import Eg.n_2;

import Yh.y_2;

import androidx.lifecycle.s0_2;

import app.ui5.e6_2;

import kotlin.coroutines.Continuation;

import rg.C_2;

public final class ObserveCoroutine extends xg.i implements n_2 {
  public final EnterHandicapFragment viewModel;

  public ObserveCoroutine(EnterHandicapFragment enterHandicapFragment, Continuation continuation) {
    super(2, continuation);
    this.viewModel = enterHandicapFragment;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Each call builds a fresh instance through p and runs it immediately; the first argument is
    // only cast.
    ObserveCoroutine observeHandicapCoroutine = (ObserveCoroutine) p((y_2) obj, (Continuation) obj2);
    C_2 unit = C_2.a;
    observeHandicapCoroutine.s(unit);
    return unit;
  }

  @Override
  public final Continuation p(Object obj, Continuation continuation) {
    return new ObserveCoroutine(this.viewModel, continuation);
  }

  @Override
  public final Object s(Object obj) {
    wg.a_2 coroutineSingletons = wg.a_2.COROUTINE_SUSPENDED;
    e6_2.d(obj);
    EnterHandicapFragment enterHandicapFragment = this.viewModel;
    // The collector is registered on s0_2.j of the fragment's y() result, then Unit is returned at
    // once.
    s0_2.j(enterHandicapFragment.y()).a(new CollectStateLambda(enterHandicapFragment, null));
    return C_2.a;
  }
}
