/*
 * Gathers UI helpers: composables that lay out the event list screen and its first-time banner,
 * and stateless color functions for View code. EventListContent takes every layout choice from the
 * given EventSectionState and passes each user action straight to one of the caller's lambdas. The
 * color helpers scale alpha, resolve theme attributes and judge lightness.
 */
package app.ui5

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.core.graphics.ColorUtils
import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import app.theme.AppColors
import app.theme.AppDimens
import app.ui7.ThemeUtils
import app.dashboard.EventType
import app.dashboard.HomeTab
import app.dashboard.EventSectionState
import app.dashboard.RangeState
import com.activity21.save.R

object ComposeUiUtils {

    @Composable
    fun FirstTimeBanner(
        onClick: () -> Unit,
        modifier: Modifier,
        isVisible: Boolean
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
           // The banner is a large primary button with a close icon, and its body is
           // FirstTimeBannerContent; isVisible goes to that content and does not decide whether
           // the button is drawn.
           PrimaryButton.Button(
               stringRes(R.string.done_first_time),
               variant = ButtonVariant.Primary,
               size = ButtonSize.Large,
               icon = com.activity21.save.R.drawable.close,
               onClick = onClick,
               content = { FirstTimeBannerContent(visible = isVisible) }
           )
        }
    }

    @Composable
    fun EventListContent(
        sectionState: EventSectionState,
        rangeState: RangeState?,
        onFirstTimeButtonTap: () -> Unit,
        onEventToggle: (HomeTab) -> Unit,
        onIconClick: () -> Unit,
        onEventClick: (Events) -> Unit,
        onSwitchRangeClick: () -> Unit,
        onCreateEventClick: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .background(AppColors.background, RectangleShape)
                .padding(vertical = AppDimens.spacing)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,  // Places items at the top of the Column
            horizontalAlignment = Alignment.Start
        ) {
            EventsHeader(onIconClick = onIconClick)
            //FirstTimeBanner
            if (sectionState.showBanner) {
                // Whether the banner appears depends on showBanner alone, and tapping it calls
                // onCreateEventClick, not onFirstTimeButtonTap.
                FirstTimeBanner(onClick = onCreateEventClick, modifier = Modifier.padding(top = AppDimens.spacing, start = AppDimens.spacing, end = AppDimens.spacing), isVisible = sectionState.isBannerContentVisible)
            }
            //EventToggle
            val eventType = sectionState.homeTab
            // The toggle reports a position that is looked up in HomeTab.entries, so it follows
            // the enum's declaration order, and a position outside that list throws.
            EventToggle(eventType) { onEventToggle(HomeTab.entries[it]) }
            val isMyEvents = eventType == HomeTab.MyEvents
            val isEvent = sectionState.eventType == EventType.Event
            // First Time Onboarding or no events
            if (!isMyEvents && !isEvent) {
                OnboardingButton(firstTimeClick = onFirstTimeButtonTap)
            } else {
                EventsPanel.EventToggleContent(
                    homeTab = sectionState.homeTab,
                    rangeState = rangeState,
                    times = sectionState.times,
                    onSwitchRangeClick = onSwitchRangeClick,
                    onEventClick = onEventClick
                )
            }
        }
    }
    /**
     * Scales the color's existing alpha instead of replacing it, and integer division truncates
     * the result: alpha 200 scaled by 128 gives 200*128/255 = 100. A negative or over-255 argument
     * yields a value outside 0..255, which makes setAlphaComponent throw.
     */
    fun Int.withAlphaScaled(alpha: Int): Int {
        val originalAlpha = Color.alpha(this)
        val targetAlpha = (originalAlpha * alpha) / 255
        return ColorUtils.setAlphaComponent(this, targetAlpha)
    }

    fun resolveThemeColor(context: Context, @AttrRes attr: Int, @ColorInt fallback: Int): Int {
        val result =  ThemeUtils.resolveAttr(context, attr)
        // A non-zero resourceId means the attribute points at a color resource, which is then
        // loaded. Otherwise data is used as the color itself, and a null resolution returns
        // fallback.
        return result?.let { if (it.resourceId != 0) context.getColor(it.resourceId) else it.data } ?: fallback
    }

    fun resolveViewThemeColor(view: View, @AttrRes attr: Int): Int {
        val context = view.context
        // There is no fallback here; failure handling is left to resolveAttrOrThrow, which
        // receives the view's class name.
        return ThemeUtils.resolveAttrOrThrow(attr, context, view.javaClass.canonicalName).let { attrResult ->
            if(attrResult.resourceId != 0) context.getColor(attrResult.resourceId) else attrResult.data
        }
    }

    /**
     * Only the all-zero transparent value is forced to dark. Luminance ignores alpha, so white at
     * a low alpha still counts as light (1.0 > 0.5).
     */
    fun isLightColor(@ColorInt color: Int): Boolean =
        if(color == Color.TRANSPARENT) false else ColorUtils.calculateLuminance(color) > 0.5

    /**
     * An opaque color with factor 0.5 gets alpha round(127.5) = 128 before it is blended over
     * backgroundColor. A factor that pushes alpha above 255 or below 0 makes setAlphaComponent
     * throw.
     */
    @ColorInt
    fun applyAlphaFactor(alphaFactor: Float, backgroundColor: Int, color: Int): Int =
        ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alphaFactor)), backgroundColor)
    const val DEFAULT_VALUE = 0
}
