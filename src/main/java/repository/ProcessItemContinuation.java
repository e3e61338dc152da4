/*
 * Continuation state for PageLoader.processItem: s stores the resumed value, sets the sign bit of
 * label, and calls processItem with a null first argument and itself.
 */
package repository;

import java.util.List;

public final class ProcessItemContinuation extends xg.c_2 {
  public final PageLoader this$0;
  public PageLoader owner;
  public List entry;
  public Object value;
  public int label;

  public ProcessItemContinuation(PageLoader pageLoader, xg.c_2 continuation) {
    super(continuation);
    this.this$0 = pageLoader;
  }

  @Override
  public final Object s(Object obj) {
    this.value = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.processItem(null, this);
  }
}
