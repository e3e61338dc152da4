/*
 * Binds one row of a CheckableRowAdapter. bind(i) writes a 1-based number, shades alternate rows
 * and colours the text by selection. It also shows the checkbox in selection mode and wires click
 * handling when the adapter allows it.
 */
package app.leaderboard;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectorHolder extends RecyclerView.ViewHolder {
    public final CheckableRowAdapter adapter;
    public final OptionCheckBinding binding;

    public SelectorHolder(CheckableRowAdapter checkableRowAdapter, OptionCheckBinding customSwitchViews) {
        super((ConstraintLayout) customSwitchViews.root);
        this.adapter = checkableRowAdapter;
        this.binding = customSwitchViews;
    }

    public final void bind(int i) {
        // Row i shows i + 1, so index 0 is labelled 1.
        OptionCheckBinding customSwitchViews = this.binding;
        ((TextView) customSwitchViews.textView).setText(String.valueOf(i + 1));
        // Alternate the row background by position.
        int position = getBindingAdapterPosition() % 2 == 0 ? -1 : Color.parseColor("#F4F2EF");
        View view = this.itemView;
        // -1 is opaque white (0xFFFFFFFF), used for even positions. The shade follows
        // getBindingAdapterPosition, while text, colour and check state use the argument i.
        view.setBackgroundColor(position);
        // Text is black (-16777216, which is 0xFF000000) when getSelectedItems() is true at i, and
        // #C1BCB5 otherwise.
        CheckableRowAdapter checkableRowAdapter = this.adapter;
        ((TextView) customSwitchViews.textView).setTextColor(checkableRowAdapter.getSelectedItems().get(i) ? -16777216 : Color.parseColor("#C1BCB5"));
        CheckBox checkBox = (CheckBox) customSwitchViews.checkBox;
        // Visibility 0 is VISIBLE and 8 is GONE, so the checkbox takes no space outside selection
        // mode.
        checkBox.setVisibility(checkableRowAdapter.getSelectionMode() ? 0 : 8);
        checkBox.setChecked(checkableRowAdapter.getSelectionList().get(i));
        if (checkableRowAdapter.getSelectable()) {
            CheckableRowClickListener selectorClickListener = new CheckableRowClickListener(checkableRowAdapter, i, customSwitchViews);
            checkBox.setOnClickListener(selectorClickListener);
            view.setOnClickListener(selectorClickListener);
        }
    }
}
