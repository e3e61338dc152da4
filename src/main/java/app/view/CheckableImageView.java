/*
 * Image view that carries a checked flag and exposes it as the state_checked drawable state, so
 * the drawable built in the constructor receives it. It also applies a clip radius through
 * ScheduleTypeAdapter.
 */
package app.view;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

import java.util.ArrayList;

import actionmodel.DrawableStyle;
import drawables.CheckableDrawables;
import Y7.ScheduleTypeAdapter;

public final class CheckableImageView extends ImageView implements Checkable, ClipRadiusView {

    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public boolean checked = false;

    public final ScheduleTypeAdapter helper = new ScheduleTypeAdapter(12);

    /**
     * Assigns a freshly generated id and CENTER_INSIDE scaling, which shrinks the image to fit but
     * never enlarges it.
     */
    public CheckableImageView(Context context, ArrayList firstList, ArrayList secondList, DrawableStyle firstStyle, DrawableStyle secondStyle) {
        super(context);
        setId(View.generateViewId());
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setImageDrawable(CheckableDrawables.create(context, firstList, secondList, firstStyle, secondStyle));
    }

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot so mergeDrawableStates has room to append state_checked.
        int[] states = super.onCreateDrawableState(1 + extraSpace);
        if (this.checked) {
            mergeDrawableStates(states, CHECKED_STATE_SET);
        }
        return states;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change triggers refreshDrawableState, which calls back into
        // onCreateDrawableState to rebuild the state set.
        if (checked != this.checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void setClipPathBorderRadius(float radius) {
        ScheduleTypeAdapter.applyClipRadius(this, radius);
    }

    @Override
    public final void toggle() {
        setChecked(!this.checked);
    }
}
