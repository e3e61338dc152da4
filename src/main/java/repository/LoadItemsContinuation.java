/*
 * Continuation state for PageLoader.loadItems: s saves the resumed value in response, sets the
 * sign bit of value, and calls loadItems again with a null first argument and itself.
 */
package repository;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class LoadItemsContinuation extends xg.c_2 {
  public final PageLoader this$0;
  public Object element;
  public Iterator iterator;
  public List result;
  public Object response;
  public int value;

  public LoadItemsContinuation(PageLoader pageLoader, Continuation continuation) {
    super(continuation);
    this.this$0 = pageLoader;
  }

  @Override
  public final Object s(Object obj) {
    this.response = obj;
    this.value |= Integer.MIN_VALUE;
    return this.this$0.loadItems(null, this);
  }
}
