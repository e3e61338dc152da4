// Stand-in for Urban Airship's com.urbanairship.actions.WalletLoadingActivity, the progress screen of the wallet action. There is no
// in-app engine or server here, so it has nothing to show: it finishes as soon as it starts.
package com.urbanairship.actions

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class WalletLoadingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
