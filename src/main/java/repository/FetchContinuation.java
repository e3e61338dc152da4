/*
 * Continuation state for PageLoader.fetch, which is entered again on resume with null for every
 * argument but this object.
 */
package repository;

import app.core3.Dispatcher;
import data.Request;

public final class FetchContinuation extends xg.c_2 {
  public final PageLoader this$0;
  public PageLoader loader;
  public Request entity;
  public Dispatcher service;
  public FetchRequest request;
  public Object response;
  public int result;

  public FetchContinuation(PageLoader pageLoader, xg.c_2 continuation) {
    super(continuation);
    this.this$0 = pageLoader;
  }

  @Override
  public final Object s(Object obj) {
    this.response = obj;
    // OR with Integer.MIN_VALUE sets the sign bit and keeps the low bits, so 1 becomes
    // -2147483647.
    this.result |= Integer.MIN_VALUE;
    return this.this$0.fetch(null, null, null, this);
  }
}
