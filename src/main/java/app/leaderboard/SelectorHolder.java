package app.leaderboard;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.CustomSwitchViews;

public final class SelectorHolder extends V2.p0_2 {
    public final CheckableRowAdapter adapter;
    public final CustomSwitchViews binding;

    public SelectorHolder(CheckableRowAdapter checkableRowAdapter, CustomSwitchViews customSwitchViews) {
        super((ConstraintLayout) customSwitchViews.root);
        this.adapter = checkableRowAdapter;
        this.binding = customSwitchViews;
    }

    public final void bind(int i) {
        CustomSwitchViews customSwitchViews = this.binding;
        ((TextView) customSwitchViews.textView).setText(String.valueOf(i + 1));
        // Alternate the row background by position.
        int position = b() % 2 == 0 ? -1 : Color.parseColor("#F4F2EF");
        View view = this.a_4;
        view.setBackgroundColor(position);
        // Active rows get black text (-16777216 is 0xFF000000), inactive rows grey.
        CheckableRowAdapter checkableRowAdapter = this.adapter;
        ((TextView) customSwitchViews.textView).setTextColor(checkableRowAdapter.activePositions.get(i) ? -16777216 : Color.parseColor("#C1BCB5"));
        CheckBox checkBox = (CheckBox) customSwitchViews.checkBox;
        // 0 is VISIBLE and 8 is GONE.
        checkBox.setVisibility(checkableRowAdapter.isSelectionEnabled ? 0 : 8);
        checkBox.setChecked(checkableRowAdapter.checkedPositions.get(i));
        // Listeners are set only when clickable; otherwise any listener set earlier on these views
        // stays.
        if (checkableRowAdapter.isClickable) {
            SelectorClickListener selectorClickListener = new SelectorClickListener(checkableRowAdapter, i, customSwitchViews, 2);
            checkBox.setOnClickListener(selectorClickListener);
            view.setOnClickListener(selectorClickListener);
        }
    }
}
