/*
 * Analytics event for removing a home range. It carries a site id, which is also exposed as the
 * single "SiteId" property. Equality and hashing use only the id.
 */
package app.events3;

import models.NamedProperties;
import app.dispatch.StringFormatter;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class RemoveHomeRangeEvent implements NamedProperties {
    public final Map attributes;
    public final int siteId;

    public RemoveHomeRangeEvent(int siteId) {
        this.siteId = siteId;
        // The map is built once here, so getProperties returns the same instance on every call.
        this.attributes = MapsKt.mapOf(new Pair("SiteId", Integer.valueOf(siteId)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveHomeRangeEvent)) {
            return false;
        }
        // Two events for the same site are equal, regardless of their map instances.
        return this.siteId == ((RemoveHomeRangeEvent) obj).siteId;
    }

    @Override
    public final String getName() {
        return "Remove Home Range";
    }

    @Override
    public final Map getProperties() {
        return this.attributes;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.siteId);
    }

    @Override
    public final String toString() {
        // The builder holds "RemoveHomeRangeEvent(siteId=" and is passed on with the id and ")".
        return StringFormatter.finishWithInt(new StringBuilder("RemoveHomeRangeEvent(siteId="), this.siteId, ")");
    }
}
