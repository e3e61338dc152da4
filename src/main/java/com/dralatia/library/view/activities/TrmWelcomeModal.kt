/*
 * Shows a welcome modal for one range. It binds five child views, shows the range name in upper
 * case as the title, fills the text with a formatted HTML string that includes the name, and wires
 * two click listeners. The activity requires a Range serializable under the "range" extra; if the
 * extra is missing, the cast throws.
 */
package com.dralatia.library.view.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.clubs.ui.BaseActivity
import app.clubs.ui.TrmWelcomeClickListener
import app.ui5.htmlToSpanned
import androidx.viewbinding.ViewBindings
import app.views.NoDataBinding
import app.wifi.RequestHelpers
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.dralatia.library.view.customViews.FadeButton
import app.model.Range
import java.util.Locale

class TrmWelcomeModal : BaseActivity() {
    /**
     * Read from the "range" intent extra in onCreate; the cast fails if the extra is not a Range.
     */
    lateinit var range: Range
    lateinit var binding: NoDataBinding

    companion object {
        private val initialFlag = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val inflater = LayoutInflater.from(this)
        val rootView = inflater.inflate(2131558453, null, false)
        // Bind the layout; readIndex holds the id of the view being looked up, for the error message.
        var readIndex = 2131362001

        // readIndex takes each id before its lookup, so the first missing view falls through to
        // the throw with that id's resource name. The app bar is only checked for presence and is
        // not kept.
        if ((ViewBindings.findChildViewById(rootView, 2131362001) as AppBarLayout?) != null) {
            readIndex = 2131362058
            val modalContainer = ViewBindings.findChildViewById(rootView, 2131362058) as RelativeLayout?
            if (modalContainer != null) {
                readIndex = 2131363143
                val materialToolbar = ViewBindings.findChildViewById(rootView, 2131363143) as MaterialToolbar?
                if (materialToolbar != null) {
                    readIndex = 2131363241
                    val announcementText = ViewBindings.findChildViewById(rootView, 2131363241) as TextView?
                    if (announcementText != null) {
                        readIndex = 2131363243
                        val confirmButton = ViewBindings.findChildViewById(rootView, 2131363243) as FadeButton?
                        if (confirmButton != null) {
                            val root = rootView as LinearLayout
                            // Fields of this binding are read back below through casts that match
                            // the views passed here: the toolbar, the announcement text, the
                            // container and the fade button.
                            this.binding = NoDataBinding(
                                root,
                                modalContainer,
                                materialToolbar,
                                announcementText,
                                confirmButton,
                                7
                            )
                            this.setContentView(root)
                            val viewBinding = this.binding
                            val watermarkView = viewBinding.icon as MaterialToolbar
                            // Making the toolbar the action bar is what lets setTitle and the home
                            // item handled in onOptionsItemSelected apply to it.
                            this.setSupportActionBar(watermarkView)
                            val intentExtra = this.intent.getSerializableExtra("range")
                            this.range = intentExtra as Range

                            val topBanner = this.range.name
                            // Locale.ROOT keeps the upper-casing the same regardless of the device
                            // language.
                            val toolbarHeaderBackground = topBanner.uppercase(Locale.ROOT)

                            this.setTitle(toolbarHeaderBackground)

                            val title = this.getString(2132018924)

                            // The string resource serves as the format pattern, and the range name
                            // is its only argument; the result is then turned from HTML into
                            // styled text.
                            val globalRankEx = title.format(this.range.name)

                            val recyclerView = htmlToSpanned(globalRankEx)
                            val view = this.binding.text as TextView
                            view.text = recyclerView

                            val badge = this.binding.button as RelativeLayout
                            // Listener index 0 goes on the container and index 1 on the fade
                            // button; TrmWelcomeClickListener decides what each one does.
                            val confirmClickListener = TrmWelcomeClickListener(this, 0)
                            badge.setOnClickListener(confirmClickListener)

                            val cancelButton = this.binding.confirmButton as FadeButton
                            val confirmClickListener2 = TrmWelcomeClickListener(this, 1)
                            cancelButton.setOnClickListener(confirmClickListener2)

                            return
                        }
                    }
                }
            }
        }

        val msg = "Missing required view with ID: " + rootView.getResources().getResourceName(readIndex)
        throw NullPointerException(msg)
    }

    /**
     * The toolbar's home item acts as back; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.getItemId()
        val action = android.R.id.home
        return if (itemId == action) {
            this.onBackPressed()
            true
        } else {
            val orEqual = super.onOptionsItemSelected(item)
            orEqual
        }
    }
}
