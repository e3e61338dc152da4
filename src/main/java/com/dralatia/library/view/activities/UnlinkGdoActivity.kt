/*
 * Shows a screen with a toolbar, an image, a formatted title and one button that opens
 * UnlinkGdoChangePasswordActivity. onCreate first runs the Hilt setup through initDelegate. It
 * then binds each required view by id and throws, naming the first missing one. A lazily created
 * ActivityComponentManager backs generatedComponent, the ViewModel factory and the
 * SavedStateHandleHolder that onDestroy clears.
 */
package com.dralatia.library.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.dralatia.library.view.activities.UnlinkGdoInjector as ActivityInjector
import app.clubs.ui.BaseActivity
import toolbar.ToolbarBinding as RegistryHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.wifi.RequestHelpers
import com.dralatia.library.view.customViews.FadeButton
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class UnlinkGdoActivity : BaseActivity(), GeneratedComponentManager<Any> {
    /**
     * Stays null unless the application is a Hilt component manager, which is why onDestroy uses a
     * safe call.
     */
    var delegate: SavedStateHandleHolder? = null

    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        // The listener is an ActivityInjector created with this activity and 24. It fires during
        // super.onCreate, inside initDelegate.
        addOnContextAvailableListener(ActivityInjector(this, 24))
    }

    // Lazily creates the component manager with double-checked locking.
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Must run first in onCreate. It calls the superclass onCreate, then, for a Hilt application
     * only, keeps the holder and gives it the default creation extras when it is invalid.
     */
    fun initDelegate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val task = getComponentManager().savedStateHandleHolder
            delegate = task
            if (task.isInvalid) {
                task.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * The first call creates the component manager through the locked path.
     */
    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * Wraps the superclass factory in Hilt's activity factory so ViewModels can receive injected
     * dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initDelegate(savedInstanceState)
        // Each lookup stores its id in missingId first, so the final exception can name the view
        // that was absent.
        val view = layoutInflater.inflate(2131558455, null, false)
        var missingId = 2131362452
        val headerView = ViewBindings.findChildViewById<View>(view, missingId)
        if (headerView != null) {
            // The header gets a nested toolbar binding that supplies titleText and backButton.
            val header = RegistryHolder.bind(headerView)
            missingId = 2131363035
            val titleView = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (titleView != null) {
                missingId = 2131363036
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                if (imageView != null) {
                    missingId = 2131363200
                    val unlinkButton = ViewBindings.findChildViewById<FadeButton>(view, missingId)
                    if (unlinkButton != null) {
                        val root = view as LinearLayout
                        // The root cast requires the layout's top view to be a LinearLayout.
                        setContentView(root)
                        (header.titleText as TextView).text = getString(2132017184).uppercase()
                        // The toolbar's back button is made visible and only finishes this
                        // activity.
                        val backButton = header.backButton as AppCompatImageView
                        backButton.visibility = View.VISIBLE
                        backButton.setOnClickListener {
                            finish()
                        }

                        val context = root.context
                        val label: String? = context.getString(2132017934)
                        // Falls back to an empty string, so formatWithValue never receives null
                        // for the name.
                        val deviceName = label ?: ""

                        imageView.setImageResource(2131231299)
                        // The title is built by RequestHelpers.formatWithValue from one string
                        // resource and the name read from another.
                        titleView.text = RequestHelpers.formatWithValue(getString(2132018898), deviceName)

                        unlinkButton.setOnClickListener {
                            // The intent carries no extras, so the password screen finds no
                            // DispatchersHolder extra and its ssoAccount stays null.
                            startActivity(Intent(this@UnlinkGdoActivity, UnlinkGdoChangePasswordActivity::class.java))
                        }
                        // Returning here skips the throw, which runs only when a lookup returned
                        // null.
                        return
                    }
                }
            }
        }
        // getResourceName turns the failing id into a readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the holder only if initDelegate stored one.
        delegate?.clear()
    }
}
