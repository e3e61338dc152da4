// Stand-in for Urban Airship's com.urbanairship.permission.PermissionsActivity, the SDK's
// permission prompt host: an empty activity that finishes at once.
package com.urbanairship.permission

import android.app.Activity
import android.os.Bundle

class PermissionsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
