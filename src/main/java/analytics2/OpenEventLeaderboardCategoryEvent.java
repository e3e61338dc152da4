/*
 * Describes the "Open Event Leaderboard Category" analytics event from two flags: the constructor
 * turns them into a two-entry property map, and equality and hashing compare both flags.
 */
package analytics2;

import java.util.Map;

import models.NamedProperties;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class OpenEventLeaderboardCategoryEvent implements NamedProperties {
  public final boolean isMyCategory;
  public final boolean isPrivateEvent;
  public final Object properties;

  public OpenEventLeaderboardCategoryEvent(boolean isMyCategory, boolean isPrivateEvent) {
    this.isMyCategory = isMyCategory;
    this.isPrivateEvent = isPrivateEvent;
    String str = isMyCategory ? "My Category" : "Other Category";
    Pair[] pairs = new Pair[2];
    pairs[0] = new Pair("Type", str);
    Boolean valueOf = isPrivateEvent;
    pairs[1] = new Pair("IsPrivate", valueOf);
    // The map holds Type as "My Category" or "Other Category" and IsPrivate as a boxed Boolean, in
    // that order; it is kept as Object and cast back in getProperties.
    this.properties = MapsKt.mapOf(pairs);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof OpenEventLeaderboardCategoryEvent)) return false;
    OpenEventLeaderboardCategoryEvent other = (OpenEventLeaderboardCategoryEvent) obj;
    if (this.isMyCategory != other.isMyCategory) return false;
    if (this.isPrivateEvent != other.isPrivateEvent) return false;
    return true;
  }

  @Override
  public String getName() {
    return "Open Event Leaderboard Category";
  }

  @Override
  public int hashCode() {
    // Boolean.hashCode gives 1231 for true and 1237 for false, so isMyCategory true with
    // isPrivateEvent false yields 1231 * 31 + 1237 = 39398.
    return Boolean.hashCode(this.isPrivateEvent) + (Boolean.hashCode(this.isMyCategory) * 31);
  }

  @Override
  public String toString() {
    return "OpenEventLeaderboardCategoryEvent(isMyCategory=" + this.isMyCategory + ", isPrivateEvent=" + this.isPrivateEvent + ")";
  }

  @Override
  public Map getProperties() {
    return (Map) this.properties;
  }
}
