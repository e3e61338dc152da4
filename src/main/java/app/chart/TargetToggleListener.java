/*
 * Turns a check in the chart's target toggle group into a HitUnitChanged event on the chart view's
 * click flow.
 */
package app.chart;

import app.databinding.FrameContainerBinding;

import app.gamedetails.HitsUnit;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class TargetToggleListener
implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final FrameContainerBinding binding;
    public final ChartView view;

    public TargetToggleListener(FrameContainerBinding frameContainerBinding, ChartView chartView) {
        this.binding = frameContainerBinding;
        this.view = chartView;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Uncheck callbacks are ignored; only the newly checked button produces an event.
        if (isChecked) {
            // The content binding's extra button selects TARGETS_HIT; any other button id selects
            // PERCENTAGE.
            HitsUnit hitsUnit = checkedId == ((MaterialButton)this.binding.contentBinding.getExtra()).getId() ? HitsUnit.TARGETS_HIT : HitsUnit.PERCENTAGE;
            ChartView chartView = this.view;
            // The emission is posted to the view's message queue instead of being made inside the
            // toggle callback.
            chartView.post(() -> chartView.get_onClick().tryEmit(new HitUnitChanged(hitsUnit)));
        }
    }
}
