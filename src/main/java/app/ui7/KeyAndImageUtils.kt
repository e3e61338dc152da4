/*
 * Mixes three concerns: two Compose pieces that draw a profile-completion card with a small round
 * indicator over its top-left corner, a sample-size calculation for decoding an encoded image near
 * a target dimension, and key-event routing for API levels below 28. The key routing uses
 * reflection to find a dialog's private key listener field and an action bar's onMenuKeyEvent
 * method. Each result and its resolved flag are cached in the four top-level variables, so each
 * lookup runs at most once per process, even when it fails. On API 28 and later both dispatch
 * functions step aside: one returns false, the other hands the event to target.e.
 */
package app.ui7

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.core.view.ViewCompat
import app.profile3.CompleteProfileInformation
import app.theme.ContainerColors
import app.theme.PaddingTokens
import app.theme.SizeTokens
import app.theme.SpacingTokens
import app.theme.UtilsTokens
import com.facebook.imagepipeline.image.EncodedImage
import k2.K_2
import k2.L_2
import k2.k_2
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Cached handle to the Dialog's private key listener field, null both before lookup and after a
 * failed one, which is why a separate resolved flag is kept.
 */
var sDialogKeyListenerField: Field? = null
var sDialogKeyListenerResolved = false
/**
 * The action bar's onMenuKeyEvent method is cached the same way, with its own resolved flag.
 */
var sOnMenuKeyEvent: Method? = null
var sOnMenuKeyEventResolved = false

@Composable
fun showCompleteProfilePrompt(
    completeProfileInformation: CompleteProfileInformation,
    onCompleteProfileButtonTap: () -> Unit
) {
    // Equal counts mean every step is done, so nothing is composed; for example, 5 of 5 returns
    // here, while 4 of 5 shows the card.
    if (completeProfileInformation.totalNumberOfSteps == completeProfileInformation.numberOfStepsCompleted)
        return

    Box(contentAlignment = Alignment.TopStart) {
        Card(
            modifier = Modifier.fillMaxWidth().padding(SpacingTokens.cardPadding),
            colors = CardDefaults.cardColors(
                containerColor = ContainerColors.profileCard,
                contentColor = UtilsTokens.onProfileCard
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = PaddingTokens.elevation)
        ) {
            CompleteProfileCardContent(completeProfileInformation, onCompleteProfileButtonTap)
        }
        // Declared after the Card, so it draws on top of it, inset from the top-left corner by the
        // indicator padding.
        drawScrim(Modifier.align(Alignment.TopStart).padding(SpacingTokens.indicatorPadding))
    }
}

/**
 * The caller's modifier comes first, so its alignment and padding place the dot before it is
 * sized, clipped to a circle, shadowed and filled.
 */
@Composable
fun drawScrim(smallPaddingMax: Modifier) {
    Box(
        smallPaddingMax
            .size(SizeTokens.indicator)
            .clip(CircleShape)
            .shadow(PaddingTokens.elevation)
            .background(UtilsTokens.indicator)
    )
}

/**
 * Finds the smallest divisor found by its stepping rule at which the larger image side no longer
 * exceeds targetMaxDimensionPixels. Without width and height metadata it cannot measure, so it
 * keeps full size (1).
 */
fun calculateInSampleSize(rotationOptions: G5.d_2, encodedImage: EncodedImage, targetMaxDimensionPixels: Int): Int {
    if (!EncodedImage.isMetaDataAvailable(encodedImage))
        return 1
    check(EncodedImage.isMetaDataAvailable(encodedImage))
    val imageFormat = encodedImage.imageFormat
    val sampledFormat = D5.b_2.a
    val maxDim = Math.max(encodedImage.height, encodedImage.width)
    val target = targetMaxDimensionPixels.toFloat()
    var sampleInSize = 1
    // integer division on purpose: the reduced size is compared before rounding up
    while (maxDim / sampleInSize > target) {
        // Images whose format equals D5.b_2.a double the divisor, while others step by one. For a
        // 3000 px side and a target of 1000, doubling gives 2 (1500) and then 4 (750). Stepping
        // gives 2 (1500) and then 3, which is exactly 1000 and passes.
        sampleInSize = if (encodedImage.imageFormat == D5.b_2.a) sampleInSize * 2 else sampleInSize + 1
    }
    return sampleInSize
}

/**
 * Below API 28 this finds the view registered for the event's key code in the dispatcher's tag
 * holder and runs that view's unhandled-key listeners. It returns true whenever a registration
 * exists, even if the view is detached or no listener handles the event.
 */
fun dispatchKeyEventCompat(keyDispatcher: View?, event: KeyEvent): Boolean {
    val viewMap = L_2.a
    var handled = false
    if (Build.VERSION.SDK_INT < 28) {
        val registeredViews = K_2.d
        // keyDispatcher must be non-null here; the holder is created lazily on first use and
        // stored as a view tag.
        var tag = keyDispatcher!!.getTag(2131363079) as K_2?
        var receiver: Reference<*>? = null
        if (tag == null) {
            tag = K_2()
            tag.a = null
            tag.b = null
            tag.c = null
            keyDispatcher.setTag(2131363079, tag)
        }
        val lastEvent = tag.c
        // The holder keeps a weak reference to the last event seen, so the same KeyEvent object
        // arriving again falls through and returns false instead of being delivered twice.
        if (lastEvent == null || lastEvent.get() !== event) {
            tag.c = WeakReference(event)
            if (tag.b == null) {
                tag.b = SparseArray<WeakReference<View>>()
            }
            val capturedKeys = tag.b
            // An up event ends the capture: its entry is removed from the array, so a later event
            // with that key code finds no receiver unless one is added again.
            if (event.action == KeyEvent.ACTION_UP) {
                val index = capturedKeys.indexOfKey(event.keyCode)
                if (index >= 0) {
                    receiver = capturedKeys.valueAt(index) as WeakReference<*>
                    capturedKeys.removeAt(index)
                }
            }
            if (receiver == null) {
                receiver = capturedKeys.get(event.keyCode) as WeakReference<*>?
            }
            if (receiver != null) {
                val receiverView = receiver.get() as View?
                if (receiverView != null && receiverView.isAttachedToWindow) {
                    // Listeners live in a second tag on the receiver; a missing or empty list
                    // means nothing runs, but the event still counts as handled.
                    val listeners = receiverView.getTag(2131363080) as ArrayList<*>?
                    if (listeners != null) {
                        val last = listeners.size - 1
                        if (last >= 0) {
                            // Listeners run newest first, until one handles the event.
                            for (i in last downTo 0) {
                                if ((listeners[i] as ViewCompat.OnUnhandledKeyEventListenerCompat).onUnhandledKeyEvent(receiverView, event)) break
                            }
                        }
                    }
                }
                handled = true
            }
        }
    }
    return handled
}

/**
 * Returns false for a null target and returns target.e(event) on API 28 and later. Otherwise it
 * dispatches like an Activity or a Dialog, calling L_2.d on the decor view after the window's own
 * dispatch.
 */
fun dispatchKeyEventWithCallback(
    target: k_2?,
    keyDispatcher: View?,
    view: Window.Callback?,
    event: KeyEvent
): Boolean {
    if (target == null) return false
    if (Build.VERSION.SDK_INT >= 28) return target.e(event)
    if (view is Activity) {
        val host = view
        // Activity order is the user-interaction callback, action bar handling for key code 82,
        // window dispatch, L_2.d on the decor view, then KeyEvent.dispatch with the activity as
        // receiver; the first step that reports handling ends the chain.
        view.onUserInteraction()
        val window = host.window
        if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
            val bar = host.actionBar
            if (event.keyCode == 82 && bar != null) {
                // The flag is set even when the method is missing, so a failed lookup is not
                // retried on every key press.
                if (!sOnMenuKeyEventResolved) {
                    try {
                        sOnMenuKeyEvent = bar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                    } catch (e: NoSuchMethodException) {
                    }
                    sOnMenuKeyEventResolved = true
                }
                var consumed = false
                val m = sOnMenuKeyEvent
                if (m != null) {
                    try {
                        val result = m.invoke(bar, event)
                        // A null result or an invocation failure counts as not consumed, and
                        // dispatch continues to the window.
                        if (result != null) consumed = result as Boolean
                    } catch (e: IllegalAccessException) {
                    } catch (e: InvocationTargetException) {
                    }
                }
                if (consumed) return true
            }
        }
        if (window.superDispatchKeyEvent(event)) return true
        val decorView = window.decorView
        return L_2.d(decorView, event) || event.dispatch(host, decorView?.keyDispatcherState, host)
    }
    // For any other callback, L_2.d runs on keyDispatcher when one is given, with target.e as the
    // fallback.
    if (view !is Dialog) return (keyDispatcher != null && L_2.d(keyDispatcher, event)) || target.e(event)
    val dialog = view
    if (!sDialogKeyListenerResolved) {
        try {
            // Resolved once; if the field is absent it stays null and the listener step below is
            // skipped.
            sDialogKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener")
            sDialogKeyListenerField?.isAccessible = true
        } catch (e: NoSuchFieldException) {
        }
        sDialogKeyListenerResolved = true
    }
    val listener = sDialogKeyListenerField?.let {
        try { it.get(dialog) as DialogInterface.OnKeyListener? }
        catch (e: IllegalAccessException) { null }
    }
    // The dialog's own OnKeyListener is consulted before the window.
    if (listener != null && listener.onKey(dialog, event.keyCode, event)) return true
    // The dialog must already have a window here, or this throws.
    val window = dialog.window!!
    if (window.superDispatchKeyEvent(event)) return true
    val decorView = window.decorView
    return L_2.d(decorView, event) || event.dispatch(dialog, decorView?.keyDispatcherState, dialog)
}
