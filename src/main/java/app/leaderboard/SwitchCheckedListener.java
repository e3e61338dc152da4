package app.leaderboard;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Collection;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ToggleListAdapter adapter;
    public final int position;
    public final SwipeItemHolder holder;
    public final ToggleItem item;

    public SwitchCheckedListener(ToggleListAdapter adapter, int position, SwipeItemHolder holder, ToggleItem item) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.item = item;
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ToggleListAdapter toggleListAdapter = this.adapter;
        SparseBooleanArray lockedPositions = toggleListAdapter.lockedPositions;
        int i = this.position;
        // Locked positions ignore the change: no alpha, list or state update.
        if (!lockedPositions.get(i)) {
            SwipeItemHolder swipeItemHolder = this.holder;
            View titleText = swipeItemHolder.titleText;
            boolean dimmed = this.item.isDimmed;
            // Alpha follows the item's isDimmed flag, not the new checked state: 0.5 when dimmed,
            // otherwise 1.
            titleText.setAlpha(!dimmed ? 1.0F : 0.5F);
            float alpha = !dimmed ? 1.0F : 0.5F;
            swipeItemHolder.subtitleText.setAlpha(alpha);
            // Replace the item at this position with a copy that carries the new switch state.
            ArrayList list = sg.m_2.t0((Collection) toggleListAdapter.items);
            // Removing and inserting at the same index keeps the list size and order.
            list.add(i, ToggleItem.copyDefault((ToggleItem) list.remove(i), false, !isChecked, 223));
            // A new list replaces the old one before the refresh and state update run.
            toggleListAdapter.items = list;
            toggleListAdapter.refreshItems();
            toggleListAdapter.updateState();
        }
    }
}
