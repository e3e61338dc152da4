package app.popup

import android.view.View
import android.widget.PopupWindow

/**
 * What TouchFeedbackListener2's popup mode reads of the list popup it guards: the popup that is
 * showing, the view that posts the delayed dismissal, and that dismissal.
 */
interface PopupHolder {
    val popupWindow: PopupWindow?
    val anchor: View
    val dismissRunnable: Runnable
}
