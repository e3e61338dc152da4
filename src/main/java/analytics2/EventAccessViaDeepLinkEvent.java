/*
 * Describes the "Event Access Via Deep Link" analytics event: one boolean flag decides its single
 * Type property, and equality, hashing and text form depend on that flag alone.
 */
package analytics2;

import java.util.Map;

import java.util.Collections;

import models.NamedProperties;

public final class EventAccessViaDeepLinkEvent implements NamedProperties {
  public final boolean isPrivateEvent;
  public final Map properties;

  public EventAccessViaDeepLinkEvent(boolean isPrivateEvent) {
    this.isPrivateEvent = isPrivateEvent;
    // The immutable one-entry map is built once here, so getProperties hands back the same map on
    // every call; for example, true gives Type=Private.
    this.properties = Collections.singletonMap("Type", isPrivateEvent ? "Private" : "Public");
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof EventAccessViaDeepLinkEvent)) return false;
    if (this.isPrivateEvent != ((EventAccessViaDeepLinkEvent) obj).isPrivateEvent) return false;
    return true;
  }

  @Override
  public String getName() {
    return "Event Access Via Deep Link";
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(this.isPrivateEvent);
  }

  @Override
  public String toString() {
    return new StringBuilder("EventAccessViaDeepLinkEvent(isPrivateEvent=").append(this.isPrivateEvent).append(")").toString();
  }

  @Override
  public Map getProperties() {
    return this.properties;
  }
}
