package com.dralatia.library.view.activities

import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.dralatia.library.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The games page, built by the app's own component (its use case over the app's feature flags).
 * Home's closing card opens it (HomeFragmentTest.theClosingCardOpensTheGames); here it is launched directly.
 */
@RunWith(RobolectricTestRunner::class)
class CheckOutGamesActivityTest {

    @After
    fun resetFlag() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_angry_birds_enabled" to false))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The page's title and list: what it shows once open. */
    private fun open(): Pair<String, List<String>> {
        var shown = "" to emptyList<String>()
        ActivityScenario.launch(CheckOutGamesActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity {
                val title = it.findViewById<TextView>(R.id.titleTextView).text.toString()
                shown = title to texts(it.findViewById<RecyclerView>(R.id.item_list))
            }
        }
        return shown
    }

    @Test
    fun thePageListsTheModesToPlayThenThoseToCome() {
        val (title, list) = open()
        assertEquals("CHECK OUT OUR GAMES", title)
        assertEquals(listOf("Available games", "Warm-Up"), list.take(2))
        // Swing capture has no server game yet: it is listed last, under "Coming soon".
        assertEquals(list.indexOf("Coming soon") + 1, list.indexOf("Swing Capture"))
        assertTrue(list.indexOf("Coming soon") > list.indexOf("Warm-Up"))
    }

    @Test
    fun angryBirdsIsListedOnlyWhileItsFlagIsOn() {
        assertFalse(open().second.contains("Angry Birds"))
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_angry_birds_enabled" to true))
        assertTrue(open().second.contains("Angry Birds"))
    }

    /** The intro video starts silent; the sound icon's first tap keeps it so (autoPlay's turn), the second turns it up. */
    @Test
    fun theSoundIconTurnsTheVideoUpOnItsSecondTap() {
        ActivityScenario.launch(CheckOutGamesActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity {
                val player = MediaPlayer()
                shadowOf(it.findViewById<VideoView>(R.id.vw_check_out_games)).onPreparedListener.onPrepared(player)
                val icon = it.findViewById<View>(R.id.iv_check_out_games_sound)
                icon.performClick()
                assertEquals(0f, shadowOf(player).leftVolume)
                icon.performClick()
                assertEquals(1f, shadowOf(player).leftVolume)
            }
        }
    }
}
