/*
 * Groups three int resource ids for an item's icon, name and description, compared field by field
 * and hashed in the same order.
 */
package app.model;


import numbers.IntHashing;

public final class ResourceIds {
    /**
     * resource id of the icon
     */
    public final int iconResId;
    /**
     * resource id of the name
     */
    public final int nameResId;

    /**
     * resource id of the description
     */
    public final int descResId;

    public ResourceIds(int iconResId, int nameResId, int descResId) {
        this.iconResId = iconResId;
        this.nameResId = nameResId;
        this.descResId = descResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceIds)) {
            return false;
        }
        ResourceIds resourceIds = (ResourceIds) obj;
        // The fields are primitive ints, so no null handling is needed and any two instances with
        // the same three ids are equal.
        if (this.iconResId != resourceIds.iconResId) {
            return false;
        }
        if (this.nameResId != resourceIds.nameResId) {
            return false;
        }
        if (this.descResId != resourceIds.descResId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Icon, then name, then description are folded with multiplier 31, matching the order in
        // which equals checks them.
        return Integer.hashCode(this.descResId) +
               IntHashing.addIntHash(this.nameResId, Integer.hashCode(this.iconResId) * 31, 31);
    }

    @Override
    public final String toString() {
        // The printed label is Resources, not the class name, so log searches should look for that
        // prefix.
        StringBuilder sb = new StringBuilder("Resources(iconResId=");
        sb.append(this.iconResId);
        sb.append(", nameResId=");
        sb.append(this.nameResId);
        sb.append(", descResId=");
        return sb.append(this.descResId).append(")").toString();
    }
}
