/*
 * Two touch behaviours chosen by constructor, with state holding either a cached Rect or the
 * PopupHolder. The no-argument one fades a view while pressed and clicks only on release inside
 * its bounds at press time. The PopupHolder one arms a delayed popup dismissal on press.
 */
package app.map

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import app.popup.PopupHolder

class TouchFeedbackListener2 : View.OnTouchListener {
    val mode: Int
    var state: Any? = null

    constructor() {
        mode = 0
    }

    constructor(holder: PopupHolder) {
        mode = 1
        state = holder
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Bounds are in parent coordinates and are captured on each press, reusing
                        // the Rect after the first.
                        val rect = state as Rect?
                        if (rect != null) rect.set(Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()))
                        else { state = Rect(view.left, view.top, view.right, view.bottom) }
                        view.animate().alpha(0.4f).setDuration(75)
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        view.animate().alpha(1f).setDuration(75)
                        val rect2 = state ?: Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()).also { state = it }
                        (rect2 as Rect).let {
                            // The touch point is shifted into parent coordinates: bounds 100,50 to
                            // 200,90 with a touch at 30,10 test 130,60, which is inside, so the
                            // click fires.
                            if(it.contains(
                                    view.left + event.x.toInt(),
                                    view.top + event.y.toInt()  )
                            ) {
                                view.performClick()
                            }
                        }
                        return true
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        view.animate().alpha(1f).setDuration(75)
                        return true
                    }
                }
                return false
            }
            else -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                val holder = state as PopupHolder
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val popup = holder.popupWindow
                    // Coordinates are local to the view, so this tests whether the press lands
                    // inside a box the size of the showing popup; dismissal runs after 250 ms
                    // unless an ACTION_UP removes it first, and returning false leaves the event
                    // to the view.
                    if (popup != null && popup.isShowing() && x >= 0 && x < popup.width && y >= 0 && y < popup.height) {
                        holder.anchor.postDelayed(holder.dismissRunnable, 250)
                        return false
                    }
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    holder.anchor.removeCallbacks(holder.dismissRunnable)
                }
                return false
            }
        }
    }
}
