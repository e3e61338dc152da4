/*
 * Builds Compose status widgets around a character-limited text field, plus two Android helpers
 * that do not use Compose. CharCountTextField owns the text state, caps input at 200 characters,
 * shows a count, and reports text and validity to the caller. It renders LabeledTextField and
 * places StatusIcon in its trailing slot. StatusIcon chooses between a clear button, a rotating
 * spinner, an error icon and a success icon from validity and LoadState, and every icon is drawn
 * through TintedIconButton. setCornerPadding widens a View's padding for rounded corners, and
 * bundleOf fills a Bundle by checking each value's runtime type.
 */
package app.ui5

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.R
import app.banner.DeferredFractionAction
import app.buttons.IconButtonContainer
import app.fields.CardSurface
import app.forms.LoadState
import app.forms.TextFieldSlot
import app.modifiers.ImageShapes
import app.pages.TextFieldValueHolder
import app.shapes.ColorBrushes
import app.textstyles.ShadowStyles
import app.theme.ActionPalette
import app.theme.IconTokens
import app.theme.SizeTokens
import app.theme.StatusPalette
import app.theme.ThemeTokens
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlin.math.sin

abstract class StateViews {
    companion object {

        @JvmStatic
        @Composable
        fun LoadingSpinner() {

            // The angle runs from 0 to 360 over 2000 ms at constant speed and repeats forever.
            // Reading angle.value during composition makes this button recompose on each frame and
            // pass the new angle to ImageShapes.applyShadow.
            val infiniteRotation = rememberInfiniteTransition()
            val angle = infiniteRotation.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 2000, easing = LinearEasing)
                )
            )
            TintedIconButton(
                iconRes = R.drawable.baseline_motion_photos_paused_24,
                tint = ActionPalette.primary,
                modifier = ImageShapes.applyShadow(
                    Modifier,
                    angle.value
                ),
                enabled = false,
            )
        }

        @JvmStatic
        @Composable
        fun TintedIconButton(
            @DrawableRes iconRes: Int,
            tint: Color,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            onClick: () -> Unit = {}
        ) {
            // The caller's modifier reaches only the inner Icon. The button's modifier gets a
            // value built from two spacing tokens plus the icon size.
            Box(
                modifier = androidx.compose.foundation.layout.c_2.b(Modifier, 1f)
            ) {
                IconButtonContainer.Button(
                    onClick = onClick,
                    modifier = androidx.compose.foundation.layout.c_2.j(
                        Modifier,
                        SizeTokens.spacing + SizeTokens.spacing + IconTokens.size
                    ),
                    enabled = enabled,
                    content = {
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = null,
                            modifier = modifier,
                            tint = tint
                        )
                    }
                )
            }
        }

        @JvmStatic
        @Composable
        fun LabeledTextField(
            text: String,
            onValueChange: (String) -> Unit,
            placeholder: String,
            isError: Boolean,
            modifier: Modifier,
            valueHolder: TextFieldValueHolder,
            trailingContent: @Composable () -> Unit
        ) {
            // minLines and maxLines are equal, so the field stays five lines tall whatever its
            // content. The placeholder string is drawn in the leading icon slot, and the caller's
            // content fills the trailing slot.
            CardSurface(
                value = text,
                onValueChange = { onValueChange(it) },
                textValueHolder = valueHolder,
                shadow = ShadowStyles.softShadow.mediumShadow,
                background = ColorBrushes.create(ThemeTokens.corner),
                colors = TextFieldStyles.colors(),
                modifier = modifier.then(androidx.compose.foundation.layout.c_2.a),
                leadingIcon = { Text(placeholder) },
                isError = isError,
                singleLine = false,
                minLines = 5,
                maxLines = 5,
                trailingIcon = trailingContent
            )
        }

        @JvmStatic
        @Composable
        fun StatusIcon(
            isValid: Boolean,
            iconRes: Int,
            loadingState: LoadState,
            onRetry: () -> Unit
        ) {
            // Branch order matters here. A valid state with nonzero iconRes wins over every
            // loading state. CharCountTextField passes the text length as iconRes, so zero means
            // the text is empty.
            when {
                isValid && iconRes != 0 -> {
                    TintedIconButton(
                        iconRes = 2131231259,
                        tint = StatusPalette.primary,
                        onClick = { onRetry() }
                    )
                }

                // Idle shows nothing. Any other LoadState value also falls through to the empty
                // else branch.
                loadingState == LoadState.Idle -> {}
                loadingState == LoadState.Loading -> {
                    LoadingSpinner()
                }
                loadingState == LoadState.Error -> {
                    TintedIconButton(
                        iconRes = R.drawable.ic_error,
                        tint = StatusPalette.error,
                        enabled = false,
                    )
                }
                loadingState == LoadState.Success -> {
                    TintedIconButton(
                        iconRes = R.drawable.ic_check,
                        tint = StatusPalette.success,
                        enabled = false,
                    )
                }
                else -> {}
            }
        }

        @JvmStatic
        fun setCornerPadding(view: View, cornerRadius: Float, cornerFlags: Int) {
            // An unmeasured view gets a pre-draw listener. The WeakReference means the listener
            // does not keep the view alive. Execution continues, and with width 0 minSizeHalf is
            // 0, so this call adds no padding.
            if (view.width == 0) {
                val viewRef = WeakReference(view)
                view.viewTreeObserver.addOnPreDrawListener(
                    DeferredFractionAction(viewRef, cornerRadius, cornerFlags)
                )
            }

            // Converts the dp radius to pixels with the view's display density.
            val radiusPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, cornerRadius, view.resources.displayMetrics
            )
            // The radius is capped at half the shorter side, the largest corner the view can show.
            val minSizeHalf = minOf(view.height, view.width) / 2

            val actualPx = minOf(radiusPx, minSizeHalf.toFloat())
            // sin 45° is about 0.7071, so radius minus radius*sin45 is the inset at the arc's
            // diagonal point. For 20dp at density 2 (40px) on a 200x100 view, the cap is 50, and
            // round(40 - 28.28) = 12 for both values.
            val offsetPx = actualPx * sin(Math.toRadians(45.0)).toFloat()
            val innerPx = actualPx * sin(Math.toRadians(45.0)).toFloat()

            val radVal = Math.round(actualPx - offsetPx)
            val paddingVal = Math.round(actualPx - innerPx)

            var left = 0
            var top = 0
            var right = 0
            var bot = 0
            // Bit 1 insets left and top, bit 2 top and right, bit 4 right and bottom, and bit 8
            // left and bottom. Flags that share a side assign the same value again rather than
            // adding, so each side gains at most one inset.
            if ((cornerFlags and 1) == 1) {
                left = radVal
                top = paddingVal

            }
            if ((cornerFlags and 2) == 2) {
                top = paddingVal
                right = radVal

            }
            if ((cornerFlags and 4) == 4) {
                right = radVal
                bot = paddingVal

            }
            if ((cornerFlags and 8) == 8) {
                left = radVal
                bot = paddingVal

            }

            // The inset is added to the existing padding, so calling this again on the same view
            // adds it again.
            view.setPadding(
                view.paddingLeft + left,
                view.paddingTop + top,
                view.paddingRight + right,
                view.paddingBottom + bot
            )
        }

        @JvmStatic
        @Composable
        fun CharCountTextField(
            label: String,
            placeholder: String,
            onTextChange: (String) -> Unit,
            onValidityChange: (Boolean) -> Unit,
            loadingState: LoadState,
            initialText: String,
            actions: TextFieldSlot?
        ) {
            // Keyed on initialText, so a new initial value from the caller resets the edited text.
            val textState = remember(initialText) { mutableStateOf(initialText) }
            val textLength = textState.value.length
            // Created once per composition with no key, so the same holder survives recompositions
            // and changes of initialText.
            val textFieldValue = remember {
                TextFieldValueHolder()
            }
            // Validity comes from the holder's state, not from the text string itself.
            val isValid = collectActiveAsState(textFieldValue)
            // Called on every recomposition, so the caller may receive the same value many times
            // in a row.
            onValidityChange.invoke(isValid.value)

            val isError =
                loadingState == LoadState.Error
            Column(
                modifier = androidx.compose.foundation.layout.c_2.a,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The counter shows the current length against the 200-character limit used in the
                // change handler below.
                SupportingText(label, "$textLength/200")

                // Edits longer than 200 characters are dropped whole, not truncated, so a paste
                // that would pass the limit leaves the text unchanged. Accepted edits update local
                // state before onTextChange is called.
                LabeledTextField(
                    text = textState.value,
                    onValueChange = {
                        if (it.length <= 200) {
                            textState.value = it
                            onTextChange(it)
                        }
                    },
                    placeholder = placeholder,
                    isError = isError,
                    modifier = androidx.compose.foundation.layout.b_2.f(Modifier, 1),
                    valueHolder = textFieldValue,
                    trailingContent = {
                        StatusIcon(
                            isValid = isValid.value,
                            iconRes = textLength,
                            loadingState = loadingState,
                            onRetry = {
                                textState.value = ""
                                onTextChange("")
                            }
                        )
                    }
                )

                // The action row is shown only when a slot is supplied, and it uses that slot's
                // send and clean callbacks.
                if (actions != null) {

                    ActionRow(
                        onSend = actions.onSend,
                        onClean = actions.onClean
                    )
                }
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
            // The Bundle is sized up front for one entry per pair. A repeated key overwrites the
            // earlier value.
            val bundle = Bundle(pairs.size)
            for ((key, value) in pairs) {
                // Branch order decides storage. null is stored as a null String. Arrays are
                // matched before the Serializable branch. A value that is also Serializable is
                // stored that way before the IBinder, Size and SizeF branches are reached.
                when (value) {
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // Every array class has a component type, so the !! holds. Dispatch uses
                        // the array's declared element class, not its contents, so
                        // arrayOf<Any>("a") reaches the else branch and throws.
                        val componentType = value::class.java.componentType!!
                        when {
                            Parcelable::class.java.isAssignableFrom(componentType) ->
                                bundle.putParcelableArray(key, value as Array<Parcelable>)
                            // String is checked before CharSequence, so a String array is stored
                            // as a string array rather than a CharSequence array.
                            String::class.java.isAssignableFrom(componentType) ->
                                bundle.putStringArray(key, value as Array<String>)
                            CharSequence::class.java.isAssignableFrom(componentType) ->
                                bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                            // An array whose element class is Serializable is stored whole as a
                            // single Serializable value.
                            Serializable::class.java.isAssignableFrom(componentType) ->
                                bundle.putSerializable(key, value as Serializable)
                            else -> {
                                val canonicalName = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $canonicalName for key \"$key\""
                                )
                            }
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> bundle.putSize(key, value)
                    is SizeF -> bundle.putSizeF(key, value)
                    else -> {
                        // A type with no matching branch throws, and the message names its class
                        // and key.
                        val canonicalName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                }
            }
            return bundle
        }
    }
}
