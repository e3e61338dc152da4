/*
 * Coroutine body that dismisses the held k.f_2 object; invoke makes a fresh copy through p, runs
 * its s with C_2.a and returns C_2.a.
 */
package ui;

import Eg.n_2;

import app.ui5.e6_2;

import kotlin.coroutines.Continuation;

import rg.C_2;

public final class DismissCoroutine extends xg.i implements n_2 {
  public final k.f_2 dismissableDialog;

  public DismissCoroutine(k.f_2 dismissableDialog, Continuation continuation) {
    super(2, continuation);
    this.dismissableDialog = dismissableDialog;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The first argument must be a C_2 or the cast throws ClassCastException; its value is
    // otherwise unused.
    DismissCoroutine coroutine = (DismissCoroutine) p((C_2) obj, (Continuation) obj2);
    C_2 unit = C_2.a;
    coroutine.s(unit);
    return unit;
  }

  @Override
  public final Continuation p(Object obj, Continuation continuation) {
    return new DismissCoroutine(this.dismissableDialog, continuation);
  }

  @Override
  public final Object s(Object obj) {
    wg.a_2 coroutineSingletons = wg.a_2.COROUTINE_SUSPENDED;
    e6_2.d(obj);
    this.dismissableDialog.dismiss();
    return C_2.a;
  }
}
