/*
 * Click listener whose type, fixed at construction, picks one of three behaviours. Type 0 sends
 * the position and the item, as a NamedItem, to CourseAdapter's itemClickCallback. Type 1 sends
 * them, as a Course, to RoundListAdapter's itemClickCallback. Any other type toggles a row's
 * checked state in a CheckableRowAdapter. The adapter and item must match the type, or the casts
 * throw ClassCastException.
 */
package app.leaderboard;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;

import clicks.ItemClickCallback;
import app.model.Course;
import app.model.NamedItem;
import views.CustomSwitchViews;

public final class SelectorClickListener implements View.OnClickListener {
    public final int type;
    public final V2.Q_2 adapter;
    public final int position;
    public final Object item;

    public SelectorClickListener(V2.Q_2 adapter, int i, Object obj, int i4) {
        this.type = i4;
        this.adapter = adapter;
        this.position = i;
        this.item = obj;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ItemClickCallback callback = ((CourseAdapter) this.adapter).itemClickCallback;
                NamedItem namedItem = (NamedItem) this.item;
                callback.accept(this.position, namedItem);
                return;
            }
            case 1: {
                ItemClickCallback callback = ((RoundListAdapter) this.adapter).itemClickCallback;
                Course course = (Course) this.item;
                callback.accept(this.position, course);
                return;
            }
            default:
                // Toggling happens only while isSelectionEnabled is true; otherwise the click does
                // nothing.
                CheckableRowAdapter checkableRowAdapter = (CheckableRowAdapter) this.adapter;
                if (checkableRowAdapter.isSelectionEnabled) {
                    SparseBooleanArray sparseBooleanArray = checkableRowAdapter.checkedPositions;
                    int i = this.position;
                    // The checkbox, the checkedPositions entry and checkedCount flip together. For
                    // example, with checkedCount 2 and this row unchecked, the row becomes
                    // checked, the count becomes 3, and onCheckedCountChanged receives 3.
                    boolean checked = sparseBooleanArray.get(i);
                    CustomSwitchViews customSwitchViews = (CustomSwitchViews) this.item;
                    if (checked) {
                        ((CheckBox) customSwitchViews.checkBox).setChecked(false);
                        checkableRowAdapter.checkedPositions.put(i, false);
                        checkableRowAdapter.checkedCount--;
                    } else {
                        ((CheckBox) customSwitchViews.checkBox).setChecked(true);
                        checkableRowAdapter.checkedPositions.put(i, true);
                        checkableRowAdapter.checkedCount++;
                    }
                    // Runs after either branch, so the callback always gets the updated count.
                    checkableRowAdapter.onCheckedCountChanged.invoke(Integer.valueOf(checkableRowAdapter.checkedCount));
                }
                return;
        }
    }
}
