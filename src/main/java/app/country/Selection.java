/*
 * Base type for selection variants that expose only whether they are selected.
 */
package app.country;

public abstract class Selection {
    public abstract boolean isSelected();
}
