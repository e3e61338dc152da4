/*
 * Serves three touch behaviours selected by mode, each casting target to the type it needs.
 */
package app.map

import android.view.MotionEvent
import android.view.View
import app.clubs.ui.ScoreboardActionHandler
import app.functions.PanelHost
import app.ui.style.TouchGestures
import app.widgets.SpinnerView
import com.dralatia.library.view.customViews.NoDataView

class MultiTouchListener(val mode: Int, val target: Any) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                NoDataView.DEFAULT_VALUE
                (target as ScoreboardActionHandler)()
                // Returning true consumes every event, so the view's own touch handling never
                // runs.
                return true
            }
            1 -> {
                val panel = target as PanelHost
                // Stops the parent intercepting, for example to scroll, until TouchGestures
                // reports the gesture finished; returning false still lets the view handle the
                // touch.
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (TouchGestures.isGestureFinished(event)) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    panel.gestureEnded.tryEmit(Unit)
                }
                return false
            }
            else -> {
                val spinnerView = target as SpinnerView
                // Action 1 is ACTION_UP. A tap within 300 ms of the last keeps active true through
                // refresh, while a slower or negative gap clears it first; 1200 minus 1000 gives
                // 200, a quick tap.
                if (event.action == 1) {
                    val outTime = System.currentTimeMillis() - spinnerView.lastTapTime
                    if (outTime < 0 || outTime > 300) {
                        spinnerView.active = false
                    }
                    spinnerView.refresh()
                    spinnerView.active = true
                    spinnerView.lastTapTime = System.currentTimeMillis()
                }
                return false
            }
        }
    }
}
