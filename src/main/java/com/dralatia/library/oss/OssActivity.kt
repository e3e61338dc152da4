/*
 * Builds the licenses screen by hand. It inflates the layout, checks that the fragment container
 * and the toolbar include exist, then sets the content view, an upper-cased title and a back
 * button that finishes the activity. The license list fragment is placed in the container only on
 * a first creation.
 */
package com.dralatia.library.oss

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import licenses.CustomLicensesFragmentCompat
import toolbar.ToolbarBinding

/** Activity for OSS licenses. */
@AndroidEntryPoint
class OssActivity : AppCompatActivity() {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558452, null, false)
        // Each required child view is checked in turn; the last checked id is reported if one is missing.
        var missingId = 2131362197
        val fragmentContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, 2131362197)
        if (fragmentContainer != null) {
            missingId = 2131362452
            val toolbarView = ViewBindings.findChildViewById<View>(view, 2131362452)
            if (toolbarView != null) {
                val toolbar = ToolbarBinding.bind(toolbarView)
                setContentView(view as ConstraintLayout)
                // Locale.ROOT keeps the upper-casing the same whatever locale the device uses, so
                // locale-specific case rules never change the title.
                val title = getString(2132018664).uppercase(Locale.ROOT)
                toolbar.titleText.text = title
                val backButton = toolbar.backButton
                backButton.visibility = View.VISIBLE
                backButton.setOnClickListener { finish() }
                // After recreation the fragment manager restores the fragment on its own.
                // Replacing it again would swap in a fresh instance and lose the restored state.
                if (savedInstanceState == null) {
                    supportFragmentManager.beginTransaction()
                        .replace(fragmentContainer.id, CustomLicensesFragmentCompat(), null)
                        .commit()
                }
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
