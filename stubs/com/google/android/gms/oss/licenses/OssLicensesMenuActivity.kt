// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (not served by Maven Central):
// the list of the app's third-party libraries, read from res/raw/third_party_license_metadata
// (one "offset:length name" line each); a tap opens that library's licence.
package com.google.android.gms.oss.licenses

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

open class OssLicensesMenuActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityTitle?.let { setTitle(it) }
        val entries = Licenses.metadata(this)
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, entries.map { it.name })
        list.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, OssLicensesActivity::class.java).putExtra(OssLicensesActivity.EXTRA_LICENSE, entries[position].name))
        }
        setContentView(list)
    }

    companion object {
        private var activityTitle: String? = null

        @JvmStatic
        fun setActivityTitle(title: String) {
            activityTitle = title
        }
    }
}
