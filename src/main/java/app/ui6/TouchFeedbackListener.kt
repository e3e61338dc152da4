/*
 * Gives views press feedback by running their TransitionDrawable background forward on touch down
 * and back on up or cancel. Touch release goes to the subclass's onTouchReleased only on
 * ACTION_UP, never on cancel. A view without a TransitionDrawable background is reported to
 * Crashlytics on every touch event and still gets release callbacks, but the event is not
 * consumed.
 */
package app.ui6

import android.graphics.drawable.TransitionDrawable
import android.view.MotionEvent
import android.view.View

abstract class TouchFeedbackListener : View.OnTouchListener {

  override fun onTouch(view: View, event: MotionEvent) = when (val background = view.background) {
    is TransitionDrawable -> {
      // Cross-fade makes the first layer fade out while the second fades in, rather than drawing
      // the second layer over the first.
      background.isCrossFadeEnabled = true
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          // The forward and reverse transitions both take 75 ms.
          background.startTransition(75)
          true
        }
        MotionEvent.ACTION_UP -> {
          background.reverseTransition(75)
          onTouchReleased(view, event)
          true
        }
        MotionEvent.ACTION_CANCEL -> {
          background.reverseTransition(75)
          true
        }
        else -> false
      }
    }
    else -> {
      com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Background in not a TransitionDrawable"))
      if (event.action == MotionEvent.ACTION_UP) {
        onTouchReleased(view, event)
      }
      false
    }
  }

  abstract fun onTouchReleased(view: View, event: MotionEvent)
}
