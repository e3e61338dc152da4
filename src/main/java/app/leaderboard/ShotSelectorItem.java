/*
 * Immutable value for one shot in a selector: its position, the total count and whether it is
 * hidden. Equality compares all three fields.
 */
package app.leaderboard;

public final class ShotSelectorItem {
    public final int position;
    public final int totalCount;
    public final boolean isHidden;

    public ShotSelectorItem(int position, int totalCount, boolean isHidden) {
        this.position = position;
        this.totalCount = totalCount;
        this.isHidden = isHidden;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShotSelectorItem)) {
            return false;
        }
        ShotSelectorItem shotSelectorItem = (ShotSelectorItem) obj;
        return this.position == shotSelectorItem.position && this.totalCount == shotSelectorItem.totalCount && this.isHidden == shotSelectorItem.isHidden;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. So position 2, total 5, not
        // hidden hashes to (2*31+5)*31+1237 = 3314.
        return (((Integer.hashCode(this.position) * 31) + Integer.hashCode(this.totalCount)) * 31) + Boolean.hashCode(this.isHidden);
    }

    public final String toString() {
        // toString labels the object GameDetailsShotSelectorItem rather than the class name.
        StringBuilder sb = new StringBuilder("GameDetailsShotSelectorItem(position=");
        sb.append(this.position);
        sb.append(", totalCount=");
        sb.append(this.totalCount);
        sb.append(", isHidden=");
        sb.append(this.isHidden);
        sb.append(")");
        return sb.toString();
    }
}
