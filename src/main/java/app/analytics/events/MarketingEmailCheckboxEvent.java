/*
 * Analytics event for the marketing email check box: a fixed event name plus a two-entry property
 * map built once in the constructor from the checked flag and whether the user is registered.
 * equals, hashCode and toString use only the two flags, which fully determine the map.
 */
package app.analytics.events;

import java.util.Map;

import models.NamedProperties;

import kotlin.Pair;

import kotlin.collections.MapsKt;



public final class MarketingEmailCheckboxEvent implements NamedProperties {
    public final boolean isChecked;
    public final boolean isRegistered;

    public final Object params;

    @Override
    public final String getName() {
        return "Marketing Email Check Box";
    }

    @Override
    public final Map getProperties() {
        return (Map) this.params;
    }

    public MarketingEmailCheckboxEvent(boolean isChecked, boolean isRegistered) {
        super();
        this.isChecked = isChecked;
        this.isRegistered = isRegistered;

        // Registered users are reported with Source "Edit Profile" and others with "Create
        // Profile"; e.g. (true, false) gives {Checked=true, Source=Create Profile}.
        this.params = MapsKt.mapOf(new Pair("Checked", Boolean.valueOf(isChecked)),
                new Pair("Source", isRegistered ? "Edit Profile" : "Create Profile"));
    }

    @Override
    public final boolean equals(final java.lang.Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MarketingEmailCheckboxEvent)) {
            return false;
        }
        final MarketingEmailCheckboxEvent obj = (MarketingEmailCheckboxEvent) object;
        if (this.isChecked != obj.isChecked) {
            return false;
        }
        return this.isRegistered == obj.isRegistered;
    }

    @Override
    public final int hashCode() {
        // With Boolean.hashCode giving 1231 for true and 1237 for false, (true, false) hashes to
        // 1231*31 + 1237 = 39398.
        return Boolean.hashCode(this.isRegistered) + (Boolean.hashCode(this.isChecked) * 31);
    }

    @Override
    public final java.lang.String toString() {
        return new StringBuilder("MarketingEmailCheckboxEvent(isChecked=")
            .append(this.isChecked).append(", isRegistered=").append(this.isRegistered).append(")").toString();
    }
}
