/*
 * Checks that LoadingOverlay's visibility and message follow the state it is given: an event
 * carrying text shows the overlay with that text, and DefaultOption.INSTANCE hides it. The overlay
 * is constructed directly inside a plain activity rather than inflated from a layout.
 */
package com.dralatia.library.view.customViews

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import app.map.DefaultOption
import app.map.ForgotPasswordErrorEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingOverlayTest {
    /** A screen's request shows the overlay with its text, and its end hides the overlay again. */
    @Test
    fun overlayFollowsTheRequestState() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Views built from Material Components need a MaterialComponents theme, so the theme is
        // set before the overlay is constructed.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val overlay = LoadingOverlay(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(overlay)
        shadowOf(Looper.getMainLooper()).idle()

        overlay.setLoadingOverlayState(ForgotPasswordErrorEvent("Saving your profile"))
        // Idling the main looper runs any posted work, so visibility and text are read after the
        // state change has been applied.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals("Saving your profile", overlay.binding.messageText.text.toString())

        overlay.setLoadingOverlayState(DefaultOption.INSTANCE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, overlay.visibility)
    }
}
