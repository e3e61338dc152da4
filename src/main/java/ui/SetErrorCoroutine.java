/*
 * Coroutine body that passes each received string to InputField.setError. invoke hands the string
 * to p, which stores it in a fresh copy's value, then runs that copy's s.
 */
package ui;

import Eg.n_2;

import app.ui5.e6_2;

import kotlin.coroutines.Continuation;

import rg.C_2;

public final class SetErrorCoroutine extends xg.i implements n_2 {
  public Object value;
  public final InputField viewModel;

  public SetErrorCoroutine(InputField inputField, Continuation continuation) {
    super(2, continuation);
    this.viewModel = inputField;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The cast lets null through but throws ClassCastException for any argument that is not a
    // String.
    SetErrorCoroutine coroutine = (SetErrorCoroutine) p((String) obj, (Continuation) obj2);
    C_2 unit = C_2.a;
    coroutine.s(unit);
    return unit;
  }

  @Override
  public final Continuation p(Object obj, Continuation continuation) {
    SetErrorCoroutine coroutine = new SetErrorCoroutine(this.viewModel, continuation);
    // Each call's string lives on its own copy and is never stored on this instance.
    coroutine.value = obj;
    return coroutine;
  }

  @Override
  public final Object s(Object obj) {
    wg.a_2 coroutineSingletons = wg.a_2.COROUTINE_SUSPENDED;
    e6_2.d(obj);
    this.viewModel.setError((String) this.value);
    return C_2.a;
  }
}
