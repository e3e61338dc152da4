/*
 * Collects the shared helpers that screens call: number and handicap formatting, text spans and
 * capitalization, fragment wiring for the keyboard, toolbar, back press, saved state and
 * coroutines, launching other activities, mapping between GameMode values and server names, error
 * dialogs, and an RPC wrapper that returns Result. Most helpers are JvmStatic extension functions
 * in the companion object, so Java callers reach them as static methods. A few plain functions
 * forward to the extension forms for callers that cannot use a receiver. Failures flow from
 * callRpc as Result failures, which a screen can hand to showErrorMessage, and that picks a dialog
 * by exception type. The abstract part holds a value and precision that formatDefault feeds into
 * formatWithPrecision.
 */
package app.wifi

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import extensions.setActionBarSubtitle as showActionBarSubtitle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.dispatch4.BaseBindingMviFragment
import app.dispatch4.BaseMviFragment
import app.base.BaseScreenFragment
import app.clubs.ui.ObserverAdapter
import app.clubs.ui.ValueListener
import app.course.PermissionChecker
import app.dialog.DialogConfig
import app.error.RpcError1004Exception
import app.error.RpcError1008Exception
import app.error.RpcError1010Exception
import app.error.RpcError1013Exception
import app.error.RpcError102Exception
import app.error.RpcError1039Exception
import app.error.RpcError1040Exception
import app.error.RpcError1051Exception
import app.error.RpcError1054Exception
import app.error.RpcError500Exception
import app.error.RpcException
import app.error.UnknownRpcException
import app.io.IoFailure
import app.leaderboard.ItemDiffCallback
import app.map.DefaultOption
import app.map.ForgotPasswordErrorEvent
import app.map.MarkerOption
import app.model.Range
import app.text.CustomTypefaceSpan
import app.ui7.FragmentLauncher
import com.google.android.gms.common.api.ResolvableApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.user.models.NewRpcResponse
import com.dralatia.library.view.activities.ContactUsActivity
import com.dralatia.library.view.activities.HybridRangeSelectorActivity
import com.dralatia.library.view.activities.MainNavigationActivity
import com.dralatia.library.view.activities.ScanQRCodeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.roundToLong
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/**
 * A subclass supplies the number and its decimal count, and formatting reads both through
 * formatWithPrecision.
 */
abstract class RequestHelpers {
    abstract val showUnit: Boolean
    abstract val value: Double
    /**
     * The number of decimals that formatDefault passes to formatWithPrecision.
     */
    abstract val precision: Int

    /**
     * Zero decimals takes a different rounding path from other counts. roundToLong rounds ties
     * toward positive infinity, so 2.5 gives "3" and -2.5 gives "-2". The BigDecimal path rounds
     * the exact binary value of the double with HALF_EVEN, so 2.675 at two decimals gives "2.67"
     * because its binary value lies just below the tie. toPlainString keeps exponent notation out
     * of the output. NaN or infinity throws on both paths.
     */
    open fun formatWithPrecision(decimals: Int): String {
        return if (decimals == 0) {
            value.roundToLong().toString()
        } else {
            BigDecimal(value)
                .setScale(decimals, RoundingMode.HALF_EVEN)
                .toPlainString()
        }
    }

    companion object {
        /**
         * Created once when the companion loads, and exposed to Java as a static field rather than
         * a getter.
         */
        @JvmField
        val defaultInstance = ItemDiffCallback(14)

        /** The text on one line: each run of white space (line breaks too) becomes one space. */
        @JvmStatic
        fun collapseSpaces(text: String): String = text.replace(Regex("\\s+"), " ")

        /**
         * Formats the receiver with its own precision, so the result is exactly
         * formatWithPrecision(precision), including any override of that method.
         */
        @JvmStatic
        fun RequestHelpers.formatDefault(): String {
            return formatWithPrecision(precision)
        }

        /**
         * Registers observers in list order, so they are added to the lifecycle in that order.
         */
        @JvmStatic
        fun Lifecycle.addObservers(observers: List<LifecycleObserver>) {
            for (observer in observers) {
                addObserver(observer)
            }
        }

        /**
         * To undo addObservers, pass the same observer instances. New instances would not match
         * and nothing would be removed.
         */
        @JvmStatic
        fun Lifecycle.removeObservers(observers: List<LifecycleObserver>) {
            for (observer in observers) {
                removeObserver(observer)
            }
        }

        /**
         * Each call registers a new observer instance, so calling this twice on one fragment adds
         * two observers.
         */
        @JvmStatic
        fun Fragment.attachLifecycleObserver() {
            lifecycle.addObserver(ActivityStopObserver(this))
        }

        /**
         * Wraps the plain-text send intent in a chooser with no title, so the user picks the
         * target app on every share.
         */
        @JvmStatic
        fun shareText(fragment: BaseMviFragment<*, *, *, *>, text: String) {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, null)
            fragment.startActivity(shareIntent)
        }

        @JvmStatic
        fun openLink(fragment: BaseScreenFragment, link: String) {
            // There is no fallback here: if no app handles the link, ActivityNotFoundException
            // reaches the caller.
            fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(link)))
        }

        @JvmStatic
        fun Fragment.hideKeyboard() {
            // Does nothing when the fragment has no view. The keyboard is only hidden through that
            // view's window token.
            view?.let { view ->
                val imm = getInputMethodManager()
                // Flags 0 hides the keyboard whether it was opened explicitly or implicitly.
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
                // Clearing focus afterwards means the edited field no longer holds focus once the
                // keyboard is gone.
                view.clearFocus()
            }
        }

        /**
         * Builds the label as the first string plus " *". It underlines and colors orange the
         * first case-insensitive match of the second string, then colors red the first asterisk.
         * If the second string is absent, the first pass returns the text unchanged and only the
         * asterisk is colored. If the first string itself contains a "*", that earlier asterisk is
         * the one colored red.
         */
        @JvmStatic
        fun setRequiredLabel(labelText: TextView) =
            with (labelText) {
                val fullText = context.getString(2132018452) + " *"
                val requiredString = context.getString(2132018453)
                val orange = context.getColor(2131100487)
                val red = context.getColor(2131100502)
                val underlinedOrange = listOf(
                    UnderlineSpan(),
                    ForegroundColorSpan(orange)
                )

                // Yields a SpannableString when a match is found, so the second pass adds its span
                // to the same text and keeps the orange underline.
                val intermediate = fullText.applySpans(
                    requiredString,
                    underlinedOrange,
                    true
                )

                val final = intermediate.applySpans(
                    "*",
                    listOf(ForegroundColorSpan(red)),
                    false
                )

                text = final
            }

        /**
         * Lists the location permissions that are not yet granted. It returns null rather than an
         * empty list when all are granted, so callers can test for null alone.
         */
        @JvmStatic
        fun FragmentActivity.missingPermissions(): ArrayList<String>? =
            PermissionChecker.locationPermissions
                .filterTo(ArrayList()) { permission ->
                    ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                }.ifEmpty { null }

        /**
         * Leaves the view fully visible at alpha 1 once the animation ends. finish runs only when
         * the animation completes.
         */
        @JvmStatic
        fun View.fadeIn(
            duration: Long,
            finish: (() -> Unit)? = null
        ) {
            // Resetting alpha first makes the fade always start from transparent, even if the view
            // was already partly visible.
            alpha = 0f

            visibility = View.VISIBLE
            // The end action is attached only when a callback is given, so the animator carries no
            // empty end action.
            animate().alpha(1f).setDuration(duration).apply {
                finish?.let { finishCallback ->
                    withEndAction { finishCallback() }
                }
            }
        }

        /**
         * An error maps to ForgotPasswordErrorEvent, carrying an empty string when errorText is
         * null. No error maps to DefaultOption.INSTANCE. Either option goes to the activity
         * through applyErrorState.
         */
        @JvmStatic
        fun Fragment.setErrorState(
            error: Boolean,
            errorText: String? = null
        ) {
            val option: MarkerOption = if (error) {
                if (errorText == null) {
                    ForgotPasswordErrorEvent("")
                } else {
                    ForgotPasswordErrorEvent(errorText)
                }
            } else {
                DefaultOption.INSTANCE
            }

            applyErrorState(option)
        }

        /**
         * Silently does nothing when the fragment is detached or its activity is not a
         * ValueListener.
         */
        @JvmStatic
        fun Fragment.applyErrorState(option: MarkerOption) {
            (activity as? ValueListener)?.onSelected(option)
        }

        /**
         * Same behavior as the extension, exported under its own JVM name so a Java caller can
         * pass the fragment as an argument.
         */
        @JvmName("applyErrorStateTo")
        fun applyErrorState(fragment: Fragment, option: MarkerOption) = fragment.applyErrorState(option)

        /**
         * Forwards to putSavedBundle, so the bundle is delivered as a fragment result on the
         * activity's supportFragmentManager under requestKey.
         */
        fun AtomicFileHelpers(fragment: BaseBindingMviFragment<*, *, *, *, *>, requestKey: String, bundleData: Bundle) =
            fragment.putSavedBundle(requestKey, bundleData)

        /**
         * Null hides the view with GONE, so it takes no layout space. An empty string still shows
         * the view.
         */
        @JvmStatic
        fun TextView.setTextOrHide(text: String?) {
            if (text == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setText(text)
            }
        }

        @JvmStatic
        fun TextView.setUnderlined() {
            // OR keeps the existing paint flags, such as anti-aliasing, and only adds the
            // underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        @JvmStatic
        fun View.setOnBackKeyListener(function: (KeyEvent) -> Unit) {
            // KeyEventHandler's case 2 (an R8-merged listener that stays out): enter down runs
            // the function with the key event and is consumed.
            setOnKeyListener { view, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Only the key-down of Enter reaches the function, so one press runs it once.
                    function(event)
                    true
                } else {
                    // Returning false for every other key and action leaves them to the view's
                    // normal key handling.
                    false
                }
            }
        }

        /**
         * Meant for Results built with runCatching around suspending work. It rethrows a
         * cancellation so the coroutine still stops, and does nothing for success or any other
         * failure.
         */
        @JvmStatic
        @Throws(CancellationException::class)
        fun <T> Result<T>.throwIfCancelled() {
            exceptionOrNull()?.let { thr ->
                if (thr is CancellationException) {
                    throw thr
                }
            }
        }

        /**
         * Wraps the font resource in a NORMAL-style Typeface. An unknown resource id throws
         * Resources.NotFoundException from getFont.
         */
        @JvmStatic
        fun Context.loadTypeface(font: Int): Typeface =
            Typeface.create(ResourcesCompat.getFont(this, font), Typeface.NORMAL)

        /**
         * Returns null while the fragment has no context, so hideKeyboard skips the call when
         * detached.
         */
        @JvmStatic
        fun Fragment.getInputMethodManager(): InputMethodManager? =
            context?.getSystemService(InputMethodManager::class.java)

        // Applies the styles to the first occurrence of insert, or returns the text unchanged
        @JvmStatic
        fun CharSequence.applySpans(insert: String, styles: List<CharacterStyle>, ignoreCase: Boolean): CharSequence {
            // Only the first match is used. With ignoreCase the search matches "Name" inside "my
            // name".
            val index = indexOf(insert, ignoreCase = ignoreCase)
            if (index == -1) {
                return this
            }
            // The end is exclusive. For "Name *" and insert "*", index is 5 and indexAfter is 6.
            val indexAfter = insert.length + index
            // An existing SpannableString is reused and gets the new spans in place. Any other
            // CharSequence is copied into a new one.
            return SpannableString.valueOf(this).apply {
                styles.forEach { obj ->
                    setSpan(obj, index, indexAfter, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
        }

        /**
         * Covers the whole text with the custom font span. Text typed at the end also takes the
         * font because of EXCLUSIVE_INCLUSIVE.
         */
        @JvmStatic
        fun withFontSpan(context: Context, text: String): SpannableString {
            val string = SpannableString.valueOf(text)
            string.setSpan(
                CustomTypefaceSpan(context.loadTypeface(2131296270)),
                0,
                string.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            return string
        }

        /**
         * Applies the font only to the first case-sensitive match of target. It returns the String
         * unchanged when target is absent.
         */
        @JvmStatic
        fun String.withFontSpanAt(context: Context, target: String): CharSequence =
            applySpans(target, listOf(CustomTypefaceSpan(context.loadTypeface(2131296270))), false)

        /**
         * Writes into the saved state of the entry below the current one, so the screen being
         * returned to can read the value. Without a previous entry nothing is written.
         */
        @JvmStatic
        fun Fragment.setPreviousSavedStateValue(key: String, value: Any?) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
        }

        /**
         * Reads the current entry's saved state, which is where the screen above writes through
         * setPreviousSavedStateValue under the same key. The observer is tied to the view
         * lifecycle, so this must be called after the view exists and stops delivering when the
         * view is destroyed.
         */
        @JvmStatic
        fun BaseMviFragment<*, *, *, *>.observeStateKey(
            key: String,
            handler: (Any?) -> Unit
        ) {
            findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
                handle.getLiveData<Any?>(key).observe(viewLifecycleOwner, ObserverAdapter(8, handler))
            }
        }

        @JvmStatic
        fun RecyclerView.clearItemDecorations() {
            // Always removes index 0 until none remain, so the loop never skips an entry as the
            // indices shift.
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
        }

        /**
         * Reads the "base_url" entry from the application's manifest meta-data, and returns null
         * when the key is absent.
         */
        @JvmStatic
        fun getBaseUrl(context: Context) = context.getMetaDataString("base_url")

        /**
         * Looks up this package's own ApplicationInfo with GET_META_DATA, because without that
         * flag the meta-data bundle is not loaded.
         */
        @JvmStatic
        fun Context.getMetaDataString(key: String): String? =
            packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                .metaData
                .getString(key, null)

        /**
         * Builds the headers sent with each request. user_locale joins the given language with the
         * device's system country: "en" with country "GB" gives "en-GB", and a locale without a
         * country gives "en-".
         */
        @JvmStatic
        fun buildHeaders(
            appID: String,
            language: String
        ): Map<String, String> {
            // Reads the system configuration rather than the app's, so an in-app language choice
            // does not change the country.
            val locale = Resources.getSystem().configuration.locales[0]
            val userLocale = "$language-${locale.country}"
            return mapOf(
                "User-Agent" to "App= Fairway BuildConfig.FLAVOR, AppID= $appID, OS-Version= ${Build.VERSION.SDK_INT}",
                "Content-Type" to "application/json",
                "user_locale" to userLocale,
                "TG-CLIENT-VERSION" to "3.45.30.10699",
                "TG-CLIENT-PLATFORM" to "2"
            )
        }

        /**
         * Returns the "network" extra, or null when the intent has no such key.
         */
        @JvmStatic
        fun Intent.getNetworkExtra(): Parcelable? =
            when {
                hasExtra("network") -> {
                    getParcelableExtra<Parcelable>("network")
                }
                else -> null
            }

        /**
         * Returns null for a missing key instead of relying on getStringExtra alone.
         */
        @JvmStatic
        fun Intent.getStringExtraOrNull(key: String): String? = run {
            when {
                hasExtra(key) -> {
                    getStringExtra(key)
                }
                else -> null
            }
        }

        /**
         * Legacy mode separates block elements such as paragraphs with blank lines.
         */
        @JvmStatic
        fun String.parseHtml(): Spanned =
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

        /**
         * Sends the bundle as a fragment result on the activity's manager. A listener must be
         * registered on that same manager under the same key to receive it.
         */
        @JvmStatic
        fun BaseBindingMviFragment<*, *, *, *, *>.putSavedBundle(key: String, bundle: Bundle) {
            requireActivity()
                .supportFragmentManager
                .setFragmentResult(key, bundle)
        }

        /**
         * Tries the store app first through a market: URI and falls back to the web listing when
         * no app handles it. The activity finishes after either path, but if the fallback also has
         * no handler the exception escapes before finish.
         */
        @JvmStatic
        fun Activity.openCommunityStoreListing() {
            try {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        "market://details?id=com.fairway.community".toUri()
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        "https://play.google.com/store/apps/details?id=com.fairway.community".toUri()
                    )
                )
            }
            // Finishing after the launch closes this activity behind the store page.
            finish()
        }

        /**
         * Checking activity first avoids the exception requireActivity throws while detached.
         */
        @JvmStatic
        fun Fragment.openContactUs() {
            if (activity != null) {
                startActivity(Intent(requireActivity(), ContactUsActivity::class.java))
            }
        }

        /**
         * Makes the activity rebuild its options menu, which lets a fragment change menu items
         * after state changes. Does nothing when detached.
         */
        @JvmStatic
        fun Fragment.invalidateActivityOptionsMenu() {
            activity?.invalidateOptionsMenu()
        }

        @JvmStatic
        fun Fragment.setToolbarTitle(title: String?) {
            (activity as? AppCompatActivity)?.supportActionBar?.title = title
        }

        @JvmStatic
        fun Fragment.setToolbarSubtitle(subtitle: String?) {
            (activity as? AppCompatActivity)?.supportActionBar?.subtitle = subtitle
        }

        /**
         * repeatOnLifecycle starts block each time the view lifecycle reaches state and cancels it
         * when the lifecycle drops below. With STARTED, block restarts on every return from the
         * background. The outer job ends when the view is destroyed. Call this only after the view
         * is created.
         */
        @JvmStatic
        fun Fragment.launchOnLifecycle(
            state: Lifecycle.State,
            block: suspend CoroutineScope.() -> Unit
        ): Job =
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(state, block)
            }

        fun launchScoped(fragment: Fragment, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
            fragment.launchOnLifecycle(state, block)

        /**
         * Runs block once with no state gating. It is cancelled only when the fragment's view is
         * destroyed.
         */
        @JvmStatic
        fun Fragment.launchInViewScope(block: suspend CoroutineScope.() -> Unit): Job =
            viewLifecycleOwner.lifecycleScope.launch {
                block()
            }

        /**
         * The callback is removed automatically when the fragment's view is destroyed.
         * onBackPressed receives that callback, so the caller can disable it or remove it, along
         * with the host activity. Nothing is registered while detached.
         */
        @JvmStatic
        fun Fragment.addBackPressedCallback(onBackPressed: (OnBackPressedCallback, ComponentActivity) -> Unit) {
            val componentActivity: ComponentActivity? = activity
            if (componentActivity != null) {
                // Inside the addCallback lambda, this is the OnBackPressedCallback, not the
                // fragment.
                componentActivity.onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    onBackPressed = { onBackPressed(this, componentActivity) } // ActionHandler's case 6
                )
            }
        }

        /**
         * Null when no lifecycle owner is set on this view or its ancestors, for example before
         * the view is attached.
         */
        @JvmStatic
        fun View.findLifecycleScope(): LifecycleCoroutineScope? =
            findViewTreeLifecycleOwner()?.lifecycleScope

        /**
         * The clone inflates views with the given theme laid over the original context's theme,
         * while the original inflater stays unchanged.
         */
        @JvmStatic
        fun LayoutInflater.withTheme(theme: Int): LayoutInflater =
            cloneInContext(ContextThemeWrapper(context, theme))

        fun cloneInflaterWithTheme(inflater: LayoutInflater, theme: Int) = inflater.withTheme(theme)

        /** [capitalizeFirst] under the name the pages call it. */
        @JvmStatic
        fun capitalize(text: String): String = text.capitalizeFirst()

        /**
         * Splits on single spaces only, so repeated spaces survive as empty words and tabs do not
         * split. Each word is lowercased before its first letter is raised, so "hELLO wORLD" gives
         * "Hello World".
         */
        @JvmStatic
        fun String.capitalizeWords(): String =
            split(" ").joinToString(" ") { word -> word.capitalizeFirst() }

        /**
         * Lowercases with Locale.ROOT so the result does not depend on the device language, then
         * uppercases the first character. "mIXED" gives "Mixed", and an empty string is returned
         * as is.
         */
        @JvmStatic
        fun String.capitalizeFirst(): String {
            var lower = lowercase(Locale.ROOT)
            if (lower.isNotEmpty()) {
                lower = Character.toUpperCase(lower[0]) + lower.substring(1)
            }
            return lower
        }

        /**
         * Replaces every "%s", not only the first, so "a %s and %s" with "x" gives "a x and x".
         */
        @JvmStatic
        fun replacePlaceholder(template: String, value: String): String =
            template.replace("%s", value)

        /**
         * The when has no else branch, so adding a GameMode constant fails to compile until it is
         * mapped here. The names must match the strings accepted by nameResIdForServerName and
         * gameModeFromServerName.
         */
        @JvmStatic
        fun GameMode.toServerName(): String =
            when (this) {
                GameMode.WARM_UP ->
                    "launch_monitor"

                GameMode.MY_PRACTICE ->
                    "whats_in_my_bag"

                GameMode.VIRTUAL_GOLF ->
                    "virtual_golf"

                GameMode.LONG_DRIVE ->
                    "long_drive"

                GameMode.APPROACH_CHALLENGE ->
                    "approach_shot_challenge"

                GameMode.CLOSEST_TO_PIN ->
                    "closest_to_pin"

                GameMode.POINTS_GAME ->
                    "points_game"

                GameMode.PRECISION ->
                    "precision_pro"

                GameMode.PRECISION_SERIES ->
                    "precision_series"

                GameMode.CAPTURE_THE_FLAG ->
                    "capture_the_flag"

                GameMode.GO_FISH ->
                    "go_fish"

                GameMode.DRIVING_CHALLENGE ->
                    "tee_shot_challenge"

                GameMode.SWING_CAPTURE ->
                    "swing_capture"

                GameMode.ASSESSMENT ->
                    "player_assessment"

                GameMode.PGA_SHOW_GAME ->
                    "pga_show_game_assessment"

                GameMode.ANGRY_BIRDS -> "angry_birds"
            }

        /**
         * Every case except "player_assessment" and "t30_lite" takes its id from the matching
         * GameMode. Those two return fixed resource ids directly. Any other name throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun String.nameResIdForServerName(): Int =
            when (this) {
                "long_drive" ->
                    GameMode.LONG_DRIVE.nameResId

                "approach_shot_challenge" ->
                    GameMode.APPROACH_CHALLENGE.nameResId

                "closest_to_pin" ->
                    GameMode.CLOSEST_TO_PIN.nameResId

                "points_game" ->
                    GameMode.POINTS_GAME.nameResId

                "precision_pro" ->
                    GameMode.PRECISION.nameResId

                "precision_series" ->
                    GameMode.PRECISION_SERIES.nameResId

                "capture_the_flag" ->
                    GameMode.CAPTURE_THE_FLAG.nameResId

                "go_fish" ->
                    GameMode.GO_FISH.nameResId

                "tee_shot_challenge" ->
                    GameMode.DRIVING_CHALLENGE.nameResId

                "swing_capture" ->
                    GameMode.SWING_CAPTURE.nameResId

                "player_assessment" ->
                    2132018755

                "pga_show_game_assessment" ->
                    GameMode.PGA_SHOW_GAME.nameResId

                "launch_monitor" ->
                    GameMode.WARM_UP.nameResId

                "t30_lite" ->
                    2132018754

                "virtual_golf" ->
                    GameMode.VIRTUAL_GOLF.nameResId

                "whats_in_my_bag" ->
                    GameMode.MY_PRACTICE.nameResId

                "angry_birds" ->
                    GameMode.ANGRY_BIRDS.nameResId

                else ->
                    throw IllegalArgumentException("Unknown game mode server name: $this")
            }

        /**
         * This must stay consistent with toServerName and nameResIdForServerName. "t30_lite"
         * parses to PGA_SHOW_GAME, so converting it back gives "pga_show_game_assessment", not the
         * original name. Any unlisted name throws IllegalArgumentException.
         */
        @JvmStatic
        fun String.gameModeFromServerName(): GameMode =
            when (this) {
                "long_drive" ->
                    GameMode.LONG_DRIVE

                "approach_shot_challenge" ->
                    GameMode.APPROACH_CHALLENGE

                "closest_to_pin" ->
                    GameMode.CLOSEST_TO_PIN

                "points_game" ->
                    GameMode.POINTS_GAME

                "precision_pro" ->
                    GameMode.PRECISION

                "precision_series" ->
                    GameMode.PRECISION_SERIES

                "capture_the_flag" ->
                    GameMode.CAPTURE_THE_FLAG

                "go_fish" ->
                    GameMode.GO_FISH

                "tee_shot_challenge" ->
                    GameMode.DRIVING_CHALLENGE

                "swing_capture" ->
                    GameMode.SWING_CAPTURE

                "player_assessment" ->
                    GameMode.ASSESSMENT

                "pga_show_game_assessment" ->
                    GameMode.PGA_SHOW_GAME

                "launch_monitor" ->
                    GameMode.WARM_UP

                "t30_lite" ->
                    GameMode.PGA_SHOW_GAME

                "virtual_golf" ->
                    GameMode.VIRTUAL_GOLF

                "whats_in_my_bag" ->
                    GameMode.MY_PRACTICE

                "angry_birds" ->
                    GameMode.ANGRY_BIRDS

                else ->
                    throw IllegalArgumentException("Unknown game mode server name: $this")
            }

        /**
         * Midnight of the date in UTC, as epoch milliseconds: 1970-01-02 gives 86400000, whatever
         * the device time zone.
         */
        @JvmStatic
        fun LocalDate.time(): Long =
            atStartOfDay(ZoneOffset.UTC)
                .toInstant()
                .toEpochMilli()

        /**
         * The cases are checked in order, so anything below -10 gets the star before the negative
         * rule applies. -12 gives the star, -3.4 gives "+3.4", -10 exactly gives "+10", 60 gives
         * "54+", and 54 gives "54". BigDecimal comparison ignores scale, so -10 and -10.0 take the
         * same branch.
         */
        @JvmStatic
        fun formatHandicap(handicap: BigDecimal): String {
            return when {
                handicap < (-10.0).toBigDecimal() -> "\u2605"
                handicap < BigDecimal.ZERO -> {
                    val positiveValue = handicap.negate()
                    "+" + positiveValue.toPlainString()
                }
                handicap > 54.0.toBigDecimal() -> "54+"
                else -> handicap.toPlainString()
            }
        }

        /**
         * Zero and positive values print as they are, and negatives print their magnitude with
         * "+": 2.5 gives "2.5" and -2.5 gives "+2.5". toString can use exponent notation, for
         * example 1E+3 for a negative scale, where formatHandicap uses toPlainString.
         */
        @JvmStatic
        fun formatSignedDecimal(value: BigDecimal): String {
            return if (value >= BigDecimal.ZERO) {
                value.toString()
            } else {
                "+${value.negate()}"
            }
        }

        /**
         * Rounds ties toward the even digit at the given scale: 2.345 at scale 2 gives 2.34, and
         * 2.355 gives 2.36.
         */
        @JvmStatic
        fun BigDecimal.roundHalfEven(scale: Int): BigDecimal = this.setScale(scale, RoundingMode.HALF_EVEN)

        /**
         * Shown on the child manager, so the dialog belongs to this fragment. The fixed tag
         * identifies it within that manager.
         */
        @JvmStatic
        fun Fragment.showPlayerInfoDialog() {
            FragmentLauncher.newInstance(
                DialogConfig(
                    getString(2132017430),
                    getString(2132017429),
                    getString(2132018342),
                    iconResId = 2131231420
                )
            ).show(childFragmentManager, "player_info_information_dialog")
        }

        /**
         * requestKey lets the caller receive the dialog's outcome under "VersionTooLowKey". The
         * dialog is attached to the activity's own manager.
         */
        @JvmStatic
        fun AppCompatActivity.showVersionTooLowDialog() {
            val dialogConfig =
                DialogConfig(
                    getString(2132017236),
                    getString(2132017235),
                    getString(2132017234),
                    iconResId = 2131231357,
                    requestKey = "VersionTooLowKey"
                )

            FragmentLauncher.newInstance(dialogConfig)
                .show(supportFragmentManager, "VersionTooLowTag")
        }

        /**
         * The caller supplies both the manager and the resources, so this works from a fragment or
         * an activity.
         */
        @JvmStatic
        fun showMapsNotFoundDialog(fragmentManager: FragmentManager, resources: Resources) {
            FragmentLauncher.newInstance(
                DialogConfig(
                    resources.getString(2132017451),
                    resources.getString(2132017452),
                    resources.getString(2132018322),
                    iconResId = 2131231457
                )
            ).show(fragmentManager, "MapsNotFoundTag")
        }

        /**
         * Shows the dialog on the fragment's child manager, using the fragment's resources.
         */
        @JvmStatic
        fun Fragment.showErrorMessage(throwable: Throwable) {
            showErrorDialog(childFragmentManager, throwable, resources)
        }

        /**
         * Same as the fragment extension, under a name a caller can use without the receiver.
         */
        @JvmStatic
        fun showErrorDialog(fragment: Fragment, throwable: Throwable) = fragment.showErrorMessage(throwable)

        /**
         * Uses the activity's supportFragmentManager, so the dialog outlives any one fragment.
         */
        @JvmStatic
        fun FragmentActivity.showErrorMessage(throwable: Throwable) {
            showErrorDialog(supportFragmentManager, throwable, resources)
        }

        /**
         * Picks one of three dialogs by exception type: IoFailure, UnknownHostException, or any
         * other throwable. Each is shown with a null tag, so repeated errors can stack several
         * dialogs. The button label is capitalized with capitalizeFirst.
         */
        @JvmStatic
        fun showErrorDialog(fragmentManager: FragmentManager, throwable: Throwable, resources: Resources) {
            when (throwable) {
                is IoFailure -> {
                    FragmentLauncher.newInstance(
                        DialogConfig(
                            resources.getString(2132018309),
                            resources.getString(2132018308),
                            resources.getString(2132018322).capitalizeFirst(),
                            iconResId = 2131231405
                        )
                    ).show(fragmentManager, null)
                }

                is UnknownHostException -> {
                    FragmentLauncher.newInstance(
                        DialogConfig(
                            resources.getString(2132018085),
                            resources.getString(2132018084),
                            resources.getString(2132018322).capitalizeFirst(),
                            iconResId = 2131231457
                        )
                    ).show(fragmentManager, null)
                }

                else -> {
                    FragmentLauncher.newInstance(
                        DialogConfig(
                            resources.getString(2132018667),
                            resources.getString(2132018666),
                            resources.getString(2132018322).capitalizeFirst(),
                            iconResId = 2131231457
                        )
                    ).show(fragmentManager, null)
                }
            }
        }

        // Runs the request and maps transport failures, RPC error codes and empty results to failures
        @JvmStatic
        suspend fun <T> callRpc(request: suspend () -> NewRpcResponse<T>): Result<T> {
            // Any throw from the request, including transport failures, is caught here so the
            // caller always receives a Result.
            val result = runCatching { request() }
            val throwable = result.exceptionOrNull()
            if (throwable != null) {
                // Cancellation is rethrown rather than returned, so cancelling the calling
                // coroutine still stops it.
                if (throwable is CancellationException) {
                    throw throwable
                }
                // Transport failures are logged to Crashlytics before being returned as failures.
                FirebaseCrashlytics.getInstance().recordException(throwable)
                return Result.failure(throwable)
            }
            // Cannot throw here, because the failure case has already returned.
            val response = result.getOrThrow()
            val error = response.error
            // An error takes precedence over any result in the same response.
            if (error != null) {
                val message = error.message
                // Known codes map to their own exception types without logging. A response with
                // code 1008 returns Result.failure(RpcError1008Exception(message)).
                val exception: RpcException = when (val code = error.code) {
                    102 -> RpcError102Exception(message)
                    500 -> RpcError500Exception(message)
                    1004 -> RpcError1004Exception(message)
                    1008 -> RpcError1008Exception(message)
                    1010 -> RpcError1010Exception(message)
                    1013 -> RpcError1013Exception(message)
                    1051 -> RpcError1051Exception(message)
                    1054 -> RpcError1054Exception(message)
                    1039 -> RpcError1039Exception(message)
                    1040 -> RpcError1040Exception(message)
                    else -> {
                        // Only unknown codes are logged, with code, message and type, before
                        // UnknownRpcException is returned.
                        FirebaseCrashlytics.getInstance().recordException(
                            Exception("Unknown RpcException with code: $code, message $message, type ${error.type}.")
                        )
                        UnknownRpcException(message)
                    }
                }
                return Result.failure(exception)
            }
            val body = response.result
            return if (body != null) {
                Result.success(body)
            } else {
                // A response with neither an error nor a result becomes a failure, so success
                // always carries a non-null body.
                Result.failure(RequestException("NullBodyException"))
            }
        }

        @JvmStatic
        fun BaseBindingMviFragment<*, *, *, *, *>.openRangeSelector(range: Range) {
            // Does nothing when the fragment is detached.
            activity?.let { activity ->
                Intent(activity, HybridRangeSelectorActivity::class.java)
                    .run {
                        // The Range is passed as an extra under "range" for the selector screen to
                        // read.
                        putExtra("range", range)
                    }.let { selectorIntent ->
                        startActivity(selectorIntent)
                    }
            }
        }

        @JvmStatic
        fun BaseBindingMviFragment<*, *, *, *, *>.openScanQrForRange(range: Range?) {
            // Does nothing when the fragment is detached. A null range is still put under "range"
            // as a null extra.
            activity?.let { activity ->
                Intent(activity, ScanQRCodeActivity::class.java)
                    .run {
                        // Sets the "trca_only" flag to true for this launch.
                        putExtra("trca_only", true)
                        putExtra("range", range)
                    }.let { qrIntent ->
                        startActivity(qrIntent)
                    }
            }
        }

        /**
         * Finishes the container and starts the main navigation screen from it. Does nothing when
         * the fragment is detached.
         */
        @JvmStatic
        fun Fragment.finishToMainNavigation() {
            activity?.let { containerActivity ->
                containerActivity.finish()
                startActivity(MainNavigationActivity.launchIntent(containerActivity, false))
            }
        }

        /**
         * Launches the resolution PendingIntent carried by the exception, and the result returns
         * through this launcher's callback.
         */
        @JvmStatic
        fun ActivityResultLauncher<IntentSenderRequest>.launchResolution(exception: ResolvableApiException) {
            launch(IntentSenderRequest.Builder(exception.resolution).build())
        }

        /**
         * Launches a request only for the permissions still missing. It returns true when a
         * request was launched, and false when all are granted or activity is null.
         */
        @JvmStatic
        fun ActivityResultLauncher<Array<String>>.requestMissingPermissions(activity: FragmentActivity?): Boolean {
            val missingPermissions = activity?.missingPermissions()
            if (missingPermissions != null) {
                launch(missingPermissions.toTypedArray())
            }
            return missingPermissions != null
        }

        /** [extensions.setActionBarSubtitle] in the form the player profile page calls it. */
        @JvmStatic
        fun setActionBarSubtitle(fragment: Fragment, subtitle: String?) = fragment.showActionBarSubtitle(subtitle)
    }
}
