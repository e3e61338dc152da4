/*
 * Immutable value object holding four integer session totals, with field-by-field equality, a hash
 * that matches it, and a labelled string form.
 */
package app.stats2;

import app.dispatch.StringFormatter;
import app.ui5.EventParams;

public final class SessionRecapStats {

   public final int totalShots;

   public final int modesPlayed;

   public final int duration;

   public final int longestShot;

   public SessionRecapStats(int totalShots, int modesPlayed, int duration, int longestShot) {
      this.totalShots = totalShots;
      this.modesPlayed = modesPlayed;
      this.duration = duration;
      this.longestShot = longestShot;
   }

   @Override
   public final boolean equals(Object other) {
      // Two instances are equal only when all four ints match, so recaps (3, 1, 60, 250) and (3,
      // 1, 60, 251) are not equal.
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionRecapStats)) {
         return false;
      } else {
         SessionRecapStats stats = (SessionRecapStats)other;
         if (this.totalShots != stats.totalShots) {
            return false;
         } else if (this.modesPlayed != stats.modesPlayed) {
            return false;
         } else if (this.duration != stats.duration) {
            return false;
         } else {
            return this.longestShot == stats.longestShot;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash starts from totalShots times 31, then folds in modesPlayed and duration through
      // EventParams.combineHash with 31, and adds longestShot last with no multiplier. When a
      // field is added or removed, equals and this method must change together.
      int hash = Integer.hashCode(this.totalShots) * 31;
      int withModes = EventParams.combineHash(this.modesPlayed, hash, 31);
      int withDuration = EventParams.combineHash(this.duration, withModes, 31);
      return Integer.hashCode(this.longestShot) + withDuration;
   }

   @Override
   public final String toString() {
      // The output reads SessionRecapStats(totalShots=..., modesPlayed=..., duration=...,
      // longestShot=...), with the last value and the closing parenthesis added by
      // StringFormatter.appendAndBuild.
      StringBuilder builder = new StringBuilder("SessionRecapStats(totalShots=");
      builder.append(this.totalShots);
      builder.append(", modesPlayed=");
      builder.append(this.modesPlayed);
      builder.append(", duration=");
      builder.append(this.duration);
      builder.append(", longestShot=");
      return StringFormatter.appendAndBuild(builder, this.longestShot, ")");
   }
}
