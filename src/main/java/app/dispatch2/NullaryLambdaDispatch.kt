/*
 * Holds two captured values and a case number and, when called with no arguments, runs the body
 * that caseIndex selects. Most cases cast firstCapture to a one-argument function and hand it
 * secondCapture or a field read from it. Others start activities, remove a preferences listener,
 * start a password change or show a dialog. Cases 4, 14 and 15 return a computed value instead of
 * Unit. The constructor takes caseIndex between the two captures, so argument order matters when
 * building one.
 */
package app.dispatch2

import A0.h0_2
import Th.h_2
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.Spannable
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.focus.b_2
import androidx.lifecycle.liveData
import app.score.Challenge
import taldabex.TeeData
import app.databinding.ScrollStatusBinding
import app.deferred.UiCallback
import app.dialog.DialogConfig
import app.event3.RangeEvent2
import app.leaderboard3.LeaderboardCategoryState
import app.model.PromoCard
import app.model.Range
import app.clubs.ui.SwitchingObserver
import app.recap.GameModeConstants
import app.ui7.FragmentLauncher
import app.messaging.CounterPanelBinding
import app.wifi.PreferenceListener
import com.dralatia.library.club.AddClubActivity
import com.dralatia.library.clubs.MyBagActivity
import com.dralatia.library.view.activities.UnlinkGdoChangePasswordActivity
import com.dralatia.library.view.customViews.PasswordLayout
import com.dralatia.library.view.fragments.profile.ProfileFragment
import com.dralatia.library.view.sessionrecap.SessionRecapFragment
import j0.p_2
import j0.w_2
import kotlin.coroutines.EmptyCoroutineContext
import m1.e0_2

/**
 * No-argument lambda bodies, selected by [caseIndex].
 */
class NullaryLambdaDispatch(
    val firstCapture: Any?,
    val caseIndex: Int,
    val secondCapture: Any?
) : Function0<Any?> {

    /**
     * The suppression covers the Function1<Any?, *> and h0_2<String> casts, whose type arguments
     * are not checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Every case returns from inside its branch; indices 0 to 15 have their own bodies, and
        // any other index, including negatives, runs the else branch.
        when (caseIndex) {
            0 -> {
                // Cases 0, 1, 7 and 9 only forward secondCapture to the captured function, and 8,
                // 12 and the else branch forward a field of it; the function's result is
                // discarded.
                val reconstructViewFunction = firstCapture as Function1<Any?, *>
                val count = secondCapture as Range
                reconstructViewFunction.invoke(count)
                return Unit
            }

            1 -> {
                val reconstructViewFunction = firstCapture as Function1<Any?, *>
                val secondMatrix = secondCapture as String
                reconstructViewFunction.invoke(secondMatrix)
                return Unit
            }

            2 -> {
                // The password is read when the lambda runs, so it reflects the field's content at
                // that moment, and it is read even when the request below is skipped.
                val password = ((secondCapture as CounterPanelBinding).passwordLayout as PasswordLayout).password
                val deregisterCancellableBroadcastReceiver = firstCapture as UnlinkGdoChangePasswordActivity
                // While isLoading reports true, nothing else happens here, so no second change
                // request is started.
                if (!deregisterCancellableBroadcastReceiver.isLoading) {
                    deregisterCancellableBroadcastReceiver.setProgressShown(true)
                    val viewModel = deregisterCancellableBroadcastReceiver.viewModel
                    // The liveData block runs once the LiveData has an active observer; it emits
                    // the result of changePassword, and observing with the activity as lifecycle
                    // owner ties the observer to the activity's lifecycle.
                    liveData(EmptyCoroutineContext) {
                        emit(viewModel.changePassword(password))
                    }.observe(
                        deregisterCancellableBroadcastReceiver,
                        SwitchingObserver(4, UiCallback(6, deregisterCancellableBroadcastReceiver))
                    )
                }
                return Unit
            }

            3 -> {
                val deregisterCancellableBroadcastReceiver = firstCapture as Context
                // MyBagActivity is started from the captured Context before the captured
                // AddClubActivity is finished.
                deregisterCancellableBroadcastReceiver.startActivity(Intent(deregisterCancellableBroadcastReceiver, MyBagActivity::class.java))
                val useMilesHeaderVisible = secondCapture as AddClubActivity
                useMilesHeaderVisible.finish()
                return Unit
            }

            4 -> {
                val greenNumber = firstCapture as h_2
                val offsetSupportedVersion = secondCapture as Spannable
                // The value that a returns for the Spannable is handed back to the caller
                // unchanged.
                val nextSum = greenNumber.a(offsetSupportedVersion)
                return nextSum
            }

            5 -> {
                val deregisterCancellableBroadcastReceiver = firstCapture as SharedPreferences
                val reconstructViewFunction = secondCapture as PreferenceListener
                deregisterCancellableBroadcastReceiver.unregisterOnSharedPreferenceChangeListener(reconstructViewFunction)
                return Unit
            }

            6 -> {
                // The URL is read from the holder at invoke time and cast to String, so a value
                // that is not a String throws before any intent is built.
                val url = (secondCapture as h0_2<*>).value as String
                val usPageDisplay = firstCapture as ProfileFragment
                val customTabsIntent = CustomTabsIntent.Builder().build()
                val context = usPageDisplay.f0()
                // The parsed URL becomes the intent's data, and the builder's startAnimationBundle
                // is passed as the start options to the context taken from f0().
                customTabsIntent.intent.data = Uri.parse(url)
                context.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
                return Unit
            }

            7 -> {
                val reconstructViewFunction = firstCapture as Function1<Any?, *>
                val deregisterCancellableBroadcastReceiver = secondCapture as Challenge
                reconstructViewFunction.invoke(deregisterCancellableBroadcastReceiver)
                return Unit
            }

            8 -> {
                val onPromotion = firstCapture as Function1<Any?, *>
                val promotion = secondCapture as PromoCard
                // The callback receives the card's promotion field, not the PromoCard itself.
                val usPageDisplay = promotion.promotion
                onPromotion.invoke(usPageDisplay)
                return Unit
            }

            9 -> {
                val reconstructViewFunction = firstCapture as Function1<Any?, *>
                val deregisterCancellableBroadcastReceiver = secondCapture as RangeEvent2
                reconstructViewFunction.invoke(deregisterCancellableBroadcastReceiver)
                return Unit
            }

            10 -> {
                // A null firstCapture skips its a() call, but the b_2 call below still runs.
                val keyboardController = firstCapture as e0_2?
                keyboardController?.a()
                val deSerializerMonitor = secondCapture as b_2
                deSerializerMonitor.a(8, true, true)
                return Unit
            }

            11 -> {
                val context: Context = (firstCapture as ScrollStatusBinding).root.context
                // Each game mode becomes one line through UiCallback(29, context), and the lines
                // are joined with newlines; a header "H" and modes mapped to "A" and "B" give the
                // message "H\n\nA\nB".
                val str = GameModeConstants.gameModes.joinToString("\n", transform = UiCallback(29, context))
                val string = context.getString(2132018610)
                val mimeTypes = "$string\n\n$str"
                val useMilesHeaderVisible = secondCapture as SessionRecapFragment
                // The dialog is shown through p0 with the recap fragment's q() result and the tag
                // "dialog longest shot".
                FragmentLauncher.newDialog(
                    DialogConfig(
                        title = context.getString(2132018083),
                        message = mimeTypes,
                        positiveButtonText = context.getString(2132018342),
                        iconRes = 2131231420
                    )
                ).p0(useMilesHeaderVisible.q(), "dialog longest shot")
                return Unit
            }

            12 -> {
                val onCategory = firstCapture as Function1<Any?, *>
                val deregisterCancellableBroadcastReceiver = secondCapture as LeaderboardCategoryState
                // Only the category's env is passed on, not the whole state.
                val env = deregisterCancellableBroadcastReceiver.env
                onCategory.invoke(env)
                return Unit
            }

            13 -> {
                val deregisterCancellableBroadcastReceiver = secondCapture as h0_2<String>
                val setState = firstCapture as Function1<Any?, *>
                // The holder is cleared before setState is told about the empty text, so both end
                // up empty.
                deregisterCancellableBroadcastReceiver.value = ""
                setState.invoke("")
                return Unit
            }

            14 -> {
                val state = (secondCapture as h0_2<*>).value as Boolean
                val deregisterCancellableBroadcastReceiver = firstCapture as String
                // True only when the holder's value is true and the captured string is non-empty;
                // (true, "") gives false.
                return state && deregisterCancellableBroadcastReceiver.length > 0
            }

            15 -> {
                val deregisterCancellableBroadcastReceiver = firstCapture as w_2
                val index = secondCapture as Int?
                val deploymentInfo = deregisterCancellableBroadcastReceiver.g().j as Iterable<*>
                // Returns true if any element of g().j has i equal to index; an empty collection
                // gives false, and a null index matches only an element whose i is null. Elements
                // checked before a match must each be p_2, or the cast throws.
                return deploymentInfo.any { (it as p_2).i == index }
            }

            else -> {
                // Index 16 and every other unmatched index end here, passing only the TeeData name
                // to the function.
                val reconstructViewFunction = firstCapture as Function1<Any?, *>
                val flags = secondCapture as TeeData
                reconstructViewFunction.invoke(flags.name)
                return Unit
            }
        }
    }
}
