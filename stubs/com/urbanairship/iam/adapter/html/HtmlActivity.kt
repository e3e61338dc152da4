// Stand-in for Urban Airship's com.urbanairship.iam.adapter.html.HtmlActivity, the host of an HTML in-app message. There is no
// in-app engine or server here, so it has nothing to show: it finishes as soon as it starts.
package com.urbanairship.iam.adapter.html

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class HtmlActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
