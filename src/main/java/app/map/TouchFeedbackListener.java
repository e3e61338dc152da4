/*
 * Each instance is bound to one index of a ShuttleSelectorLayout and reacts only to down, up and
 * cancel actions.
 */
package app.map;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims the touched view while it is pressed and, on release, moves the
 * {@link ShuttleSelectorLayout} shuttle to this listener's index.
 */
public final class TouchFeedbackListener implements View.OnTouchListener {
    public final ShuttleSelectorLayout owner;
    public final int index;

    public TouchFeedbackListener(ShuttleSelectorLayout owner, int iconRes) {
        this.owner = owner;
        // The iconRes argument is stored as the index later passed to moveShuttle.
        this.index = iconRes;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                v.animate().alpha(0.3f).setDuration(75).start();
                // Returning true for ACTION_DOWN is what lets this view receive the later up or
                // cancel events.
                return true;

            case MotionEvent.ACTION_UP:
                v.animate().alpha(1.0f).setDuration(75).start();
                owner.moveShuttle(index, true, true);
                return true;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture restores full opacity without moving the shuttle.
                v.animate().alpha(1.0f).setDuration(75).start();
                return true;
        }

        // Other actions, such as moves, are not consumed.
        return false;
    }
}
