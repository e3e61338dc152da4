/*
 * Builds a table indexed by EventType ordinal in which slot 0 holds 1 and every other slot holds
 * 0.
 */
package app.events;

import app.eventtypes.EventType;

public abstract class EventTypeOrdinals {
   public static final int[] $EnumSwitchMapping$0 = new int[EventType.values().length];

   static {
      // If EventType.ActiveEvents is missing at run time, the NoSuchFieldError is caught and slot
      // 0 stays 0.
      try {
         EventType activeEvents = EventType.ActiveEvents;
         $EnumSwitchMapping$0[0] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

   }
}
