/*
 * Adapter item that always reports view type 0 and wraps an ArrayList. equals and hashCode
 * delegate to the list, so two headers with equal contents are equal and hash alike.
 */
package app.leaderboard;

import java.util.ArrayList;

public final class HeaderObject implements AdapterItem {
    public final ArrayList items;

    public HeaderObject(ArrayList arrayList) {
        this.items = arrayList;
    }

    public final int getViewType() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderObject)) {
            return false;
        }
        return this.items.equals(((HeaderObject) obj).items);
    }

    public int hashCode() {
        return this.items.hashCode();
    }

    public String toString() {
        return "Header(items=" + this.items + ")";
    }
}
