package com.dralatia.app

import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import org.robolectric.Shadows.shadowOf

/**
 * The app as the tests run it (robolectric.properties): before App starts Firebase, the host is
 * given a binder for Firebase Sessions' lifecycle service, which Crashlytics binds to. Without one,
 * Robolectric hands the SDK a null binder, and its next lifecycle message ends the test JVM.
 */
class TestApp : App() {
    override fun onCreate() {
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"),
            Messenger(Handler(Looper.getMainLooper())).binder,
        )
        super.onCreate()
    }
}
