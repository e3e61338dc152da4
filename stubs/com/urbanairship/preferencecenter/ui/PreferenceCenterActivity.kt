// Stand-in for Urban Airship's com.urbanairship.preferencecenter.ui.PreferenceCenterActivity, the host of a server-defined preference center. There is no
// in-app engine or server here, so it has nothing to show: it finishes as soon as it starts.
package com.urbanairship.preferencecenter.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class PreferenceCenterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
