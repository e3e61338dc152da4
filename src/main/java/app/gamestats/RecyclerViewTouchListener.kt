package app.gamestats

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards the touch events of the list it is attached to on to [recyclerView].
 */
class RecyclerViewTouchListener(
    private val recyclerView: RecyclerView
) : RecyclerView.OnItemTouchListener {

    /**
     * When the target intercepts, this listener claims the gesture and later events arrive in
     * onTouchEvent.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = recyclerView.onInterceptTouchEvent(e)

    /**
     * Events are dispatched, so the target's children see them too.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) { recyclerView.dispatchTouchEvent(e) }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) { recyclerView.requestDisallowInterceptTouchEvent(disallowIntercept) }

}
