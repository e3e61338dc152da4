// Stand-in for play-services-oss-licenses' OssLicensesActivity: shows the licence text of one
// library, cut from res/raw/third_party_licenses at the offset and length its metadata line gives.
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

open class OssLicensesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = intent.getStringExtra(EXTRA_LICENSE)
        title = name
        val entry = Licenses.metadata(this).firstOrNull { it.name == name }
        val text = TextView(this)
        text.text = entry?.let { Licenses.text(this, it) } ?: ""
        setContentView(ScrollView(this).apply { addView(text) })
    }

    companion object {
        const val EXTRA_LICENSE = "license"
    }
}
