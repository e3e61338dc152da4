/*
 * Reacts to a row's switch in a ClubAdapter. Unless the row's getCheckedStates() entry is true, it
 * dims or restores the texts and swaps the row's ClubListItem for a copy carrying the new state.
 * It then has the adapter refilter and refresh.
 */
package app.leaderboard;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Collection;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ClubAdapter adapter;
    public final int position;
    public final SwipeItemHolder holder;
    public final ClubListItem item;

    public SwitchCheckedListener(ClubAdapter adapter, int position, SwipeItemHolder holder, ClubListItem item) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.item = item;
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ClubAdapter toggleListAdapter = this.adapter;
        SparseBooleanArray lockedPositions = toggleListAdapter.getCheckedStates();
        int i = this.position;
        // A true entry for this position means the change is ignored: no alpha change and no list
        // update.
        if (!lockedPositions.get(i)) {
            SwipeItemHolder swipeItemHolder = this.holder;
            View titleText = swipeItemHolder.titleText;
            boolean dimmed = !isChecked;
            // Alpha follows the new hidden state (the inverse of the checked state): 0.5 when dimmed,
            // otherwise 1.
            titleText.setAlpha(!dimmed ? 1.0F : 0.5F);
            float alpha = !dimmed ? 1.0F : 0.5F;
            swipeItemHolder.subtitleText.setAlpha(alpha);
            // Replace the item at this position with a copy that carries the new switch state.
            ArrayList<ClubListItem> list = new ArrayList<>((Collection<ClubListItem>) toggleListAdapter.getAllItems());
            ClubListItem old = list.remove(i);
            // Every field except the sixth is copied unchanged; the sixth becomes !isChecked, so
            // turning the switch on stores false.
            list.add(i, old.copy(old.getGuid(), old.getTitle(), old.getSubtitle(), old.getTailText(), old.getEditing(), !isChecked, old.getClub(), old.getDisplayOrder()));
            // The new list is stored before filterItems and refresh run, so both see the updated
            // item.
            toggleListAdapter.setAllItems(list);
            toggleListAdapter.filterItems();
            toggleListAdapter.refresh();
        }
    }
}
