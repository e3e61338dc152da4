/*
 * Continuation state for PageLoader.processEach: on resume, s keeps the value in owner, sets the
 * sign bit of request, and calls processEach again with two nulls and itself.
 */
package repository;

import java.util.Iterator;
import java.util.List;

public final class ProcessEachContinuation extends xg.c_2 {
  public final PageLoader this$0;
  public PageLoader entry;
  public Iterator item;
  public List iterator;
  public Object owner;
  public int request;

  public ProcessEachContinuation(PageLoader pageLoader, xg.c_2 continuation) {
    super(continuation);
    this.this$0 = pageLoader;
  }

  @Override
  public final Object s(Object obj) {
    this.owner = obj;
    this.request |= Integer.MIN_VALUE;
    return this.this$0.processEach(null, null, this);
  }
}
