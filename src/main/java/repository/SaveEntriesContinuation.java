/*
 * Continuation state for PageLoader.saveEntries, with slots for two iterators, two lists and other
 * state; s writes only response and entry before calling saveEntries again with null and itself.
 */
package repository;

import java.util.Iterator;
import java.util.List;

import data.Request;

import schedule.ScheduleHolder;

public final class SaveEntriesContinuation extends xg.c_2 {
  public PageLoader service;
  public int entry;
  public ScheduleHolder iterator;
  public Request pref;
  public List repository;
  public Iterator owner;
  public List request;
  public Iterator innerIterator;
  public Object response;
  public final PageLoader this0;

  public SaveEntriesContinuation(PageLoader pageLoader, xg.c_2 continuation) {
    super(continuation);
    this.this0 = pageLoader;
  }

  @Override
  public final Object s(Object obj) {
    this.response = obj;
    // Setting the sign bit leaves entry negative whatever it held, so 2 becomes -2147483646.
    this.entry |= Integer.MIN_VALUE;
    return this.this0.saveEntries(null, this);
  }
}
