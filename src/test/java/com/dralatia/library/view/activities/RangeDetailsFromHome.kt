package com.dralatia.library.view.activities

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.data.StandInApp
import app.data.locationOnAt
import app.data.signInWithPolicyAccepted
import app.data.waitFor
import com.dralatia.library.R
import events.ComposeScreen
import org.robolectric.Shadows.shadowOf

/**
 * Ann signed in at Springfield, from the program's start: Home (once it has stored the initial data)
 * opens its nearby range's details; gives the intent that Home started RangeDetailActivity with.
 */
fun springfieldDetailsFromHome(backEnd: StandInApp): Intent {
    val app = backEnd.app
    signInWithPolicyAccepted(app, backEnd.server)
    locationOnAt(app, 39.7805, -89.65)
    return ActivityScenario.launch<MainNavigationActivity>(MainNavigationActivity.launchIntent(app, true)).use { scenario ->
        lateinit var main: MainNavigationActivity
        scenario.onActivity { main = it }
        val screen = ComposeScreen(main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        screen.awaitUntil { screen.button("Springfield Driving Range: range details") != null }
        backEnd.awaitInitialData()
        screen.click("Springfield Driving Range: range details")
        waitFor {
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { started: Intent -> started.component?.className == RangeDetailActivity::class.java.name }
        }!!
    }
}
