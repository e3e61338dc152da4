package app.model;

import java.util.List;

public abstract class TitledItems<T> extends TitledItemsBase<T> {
    public String title;

    /**
     * The no-argument constructor starts title as an empty string rather than null.
     */
    public TitledItems() {
        title = "";
    }

    /**
     * Returns a list of all items in this group
     */
    public abstract List<T> getItems();

    public TitledItems(String title) {
        this.title = title;
    }

    // Leaves title unset
    public TitledItems(int marker) {
    }

}
