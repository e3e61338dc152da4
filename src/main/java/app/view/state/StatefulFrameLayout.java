/*
 * Abstract state view: subclasses supply emitState for a ClubSpec and the data and no-data views,
 * and when the view is attached to a window it posts a StateCollectTask for itself.
 */
package app.view.state;

import app.view.state.StateCollectTask;

import kotlinx.coroutines.flow.StateFlow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.coroutines.Continuation;

public abstract class StatefulFrameLayout extends StateLayout {
    public static final int DEFAULT_VALUE = 0;

    public abstract Object emitState(ClubSpec state, Continuation continuation);

    public abstract View getDataView();

    public abstract View getNoDataView();

    public StatefulFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // post queues the task on the UI thread, so it runs after onAttachedToWindow returns
        // rather than inside it.
        post(new StateCollectTask(this));
    }
}
