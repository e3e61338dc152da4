/*
 * Groups three separate helpers. One is a Compose block showing a terms link button above
 * explanatory text, one turns a JsonMap into a GameDetailsViewModel, and the rest read and set
 * view alpha and visibility with fallbacks. The fallbacks keep their state in companion fields.
 * Once A_2 throws NoSuchMethodError, or the reflective lookup has run, every instance of every
 * subclass follows the same path from then on.
 */
package app.ui5

import app.R
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import app.textstyles.ShadowStyles
import actionmodel.GameDetailsViewModel
import actionmodel.GestureLocation
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import i3.A_2
import app.theme.SizeTokens
import app.theme.StatusPalette
import java.lang.reflect.Field
import java.util.Locale

abstract class ViewUtils {

    companion object {

        @JvmStatic
        @Composable
        fun TermsAndConditionsText(onTermsAndConditionsTap: () -> Unit) {
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The Column centres both the button and the text below it. Only the button reacts
                // to taps, forwarding them to onTermsAndConditionsTap.
                PrimaryButton(
                    text = stringResource(R.string.club_terms_conditions),
                    variant = ButtonVariant.Link,
                    size = ButtonSize.Small,
                    iconRes = 2131231279,
                    onClick = onTermsAndConditionsTap,
                )

                Text(
                    text = stringResource(R.string.club_terms),
                    modifier = Modifier.padding(
                        start = SizeTokens.spacing,
                        end = SizeTokens.spacing,
                        bottom = SizeTokens.spacing,
                    ),
                    color = StatusPalette.textColor,
                    style = ShadowStyles.glowShadow.textStyle,
                )
            }
        }

        @JvmStatic
        @Throws(JsonException::class)
        fun parseGesture(d: JsonMap): GameDetailsViewModel {
            // identifier, location and behavior are required, and a missing one throws
            // JsonException. reporting_metadata is optional and stays null when absent. An
            // unmatched location throws IllegalArgumentException instead, so callers catching only
            // the declared exception will not catch it.
            val gestureId = d.get("identifier")?.optString() ?: throw JsonException("Missing required field: 'identifier'")
            val reportingMetadata: JsonValue? = d.get("reporting_metadata")
            val locationValue = d.get("location")?.optString() ?: throw JsonException("Missing required field: 'location'")
            // Locations are matched case-insensitively against the enum's JSON values
            val location = GestureLocation.values().firstOrNull { it.value == locationValue.lowercase(Locale.ROOT) }
                ?: throw IllegalArgumentException("Unknown GestureLocation value: $locationValue")
            val behaviorValue = d.get("behavior") ?: throw JsonException("Missing required field: 'behavior'")
            // behavior must be a JSON object; any other value throws JsonException here, before
            // BehaviorParser is called.
            val behaviorMap: JsonMap = behaviorValue.getMap() ?: throw JsonException("Invalid field: 'behavior' must be an object")

            return GameDetailsViewModel(
                identifier = gestureId,
                reportingData = reportingMetadata,
                location = location,
                behavior = BehaviorParser.parseBehavior(behaviorMap),
            )
        }

        /* All of these methods are used to call view methods in a backwards compatible way. */

        @JvmField
        var canUseAlphaApi: Boolean = true

        /**
         * Caches the result of the reflective lookup. It stays null if the field does not exist,
         * and then setViewVisibility does nothing.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Set after the first lookup attempt whether or not it succeeded, so the reflection runs
         * at most once.
         */
        @JvmField
        var viewFlagsFetched: Boolean = false
    }

    open fun getViewAlpha(view: View): Float {
        // After the first NoSuchMethodError the shared flag stays false, so later calls skip A_2
        // and read view.getAlpha() directly.
        if (canUseAlphaApi) {
            try {
                return A_2.a(view)
            } catch (e: NoSuchMethodError) {
                canUseAlphaApi = false
            }
        }

        return view.getAlpha()
    }

    open fun setViewAlpha(view: View, alpha: Float) {
        // Uses the same fallback and the same shared flag as getViewAlpha, so a failure in either
        // method switches both to the plain View call.
        if (canUseAlphaApi) {
            try {
                A_2.b(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                canUseAlphaApi = false
            }
        }

        view.setAlpha(alpha)
    }

    open fun setViewVisibility(view: View, visibility: Int) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                // setAccessible lets the private field be read and written. A missing field is
                // only logged and leaves viewFlagsField null.
                viewFlagsField!!.setAccessible(true)
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }

            viewFlagsFetched = true
        }

        if (viewFlagsField != null) {
            try {
                val visibilityMask = 0x0000000C
                var viewFlags = viewFlagsField!!.getInt(view)
                // Kotlin's infix and, xor and or share one precedence and associate left, so this
                // is (flags and 0xC) xor flags, which clears bits 0xC. For example, flags 0x1D
                // become 0x11, and or with 0x8 then gives 0x19.
                viewFlags = viewFlags and visibilityMask xor viewFlags
                // Visibility is ORed in unmasked, so it must hold only bits within 0xC to leave
                // the other flags intact.
                viewFlags = viewFlags or visibility
                // Writing the field directly does not go through View.setVisibility. An
                // IllegalAccessException is swallowed, in which case the view is left unchanged.
                viewFlagsField!!.setInt(view, viewFlags)
            } catch (ex: IllegalAccessException) {
                // Ignored
            }
        }
    }
}
