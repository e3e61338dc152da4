/*
 * Shows AssessmentInfoPopover under a toolbar that has a back arrow and the R.string.assessment
 * text as an upper-case title. onCreate calls injectOnCreate, which goes through
 * setUpPopoverFragment. That method runs the superclass onCreate, sets the layout, binds the
 * container and toolbar, and adds the fragment with the intent's extras as its arguments. Only
 * then is the toolbar wired. The Hilt component manager is created lazily under a lock, and the
 * saved-state holder is taken from it only when the application implements
 * GeneratedComponentManager.
 */
package com.dralatia.library.view.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.dralatia.library.R
import com.dralatia.library.view.fragments.stats.AssessmentInfoPopover
import androidx.viewbinding.ViewBindings as b3_2
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as u3_2
import bindings.AssessmentInfoPopoverBinding as ExecutorTask
import app.clubs.ui.IconTitleRowBinding as RegistryHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.clubs.ui.AssessmentInfoComponent
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as r_2
import java.util.Locale

class AssessmentInfoPopoverActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    var _binding: ExecutorTask? = null

    init {
        // Fires when the context becomes available during the superclass onCreate inside
        // setUpPopoverFragment.
        addOnContextAvailableListener { inject() }
    }

    /** Hilt's injection step: ActivityInjector's case 1 in one-activity form; nothing to inject. */
    fun inject() {
        // The flag makes repeat calls do nothing; the cast throws ClassCastException if the
        // component is not an AssessmentInfoComponent.
        if (!initialized) {
            initialized = true
            (generatedComponent() as AssessmentInfoComponent).javaClass
        }
    }

    @Volatile
    var componentManager: ActivityComponentManager? = null

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = u3_2.getActivityFactory(this, super.defaultViewModelProviderFactory)

    // Lazily creates the component manager with double-checked locking
    fun componentManager(): ActivityComponentManager {
        val manager = componentManager
        // A second null check under the lock keeps concurrent first calls to one manager.
        return if (manager != null) manager
        else {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this as Activity)
                }
            }
            componentManager!!
        }
    }

    /**
     * Assigned during construction; the init block only registers a listener, so lock exists
     * before componentManager() runs.
     */
    val lock = Any()
    var initialized = false
    var tracker: r_2? = null

    fun injectOnCreate(savedInstanceState: Bundle?) {
        setUpPopoverFragment(savedInstanceState)
        val application = application
        if (application is GeneratedComponentManager<*>) {
            tracker = componentManager().savedStateHandleHolder
            if (tracker!!.isInvalid) {
                tracker!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    fun setUpPopoverFragment(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assessment_info_popover)
        val content = findViewById<FrameLayout>(android.R.id.content)
        val view = content.getChildAt(0)
        val fArgs = intent.extras
        // missingId follows the lookups: it starts at the container and moves to the toolbar once
        // the container is found, so the exception below names whichever view was absent.
        var missingId = R.id.fl_activity_container
        val layout = b3_2.findChildViewById<FrameLayout>(view, R.id.fl_activity_container)
        if (layout != null) {
            missingId = R.id.toolbar
            val headerView = b3_2.findChildViewById<View>(view, R.id.toolbar)
            if (headerView != null) {
                val binding = RegistryHolder.bindImageTextViews(headerView)

                _binding = ExecutorTask(view as ConstraintLayout, layout, binding)
                // On recreation the fragment manager restores the earlier fragment, so adding one
                // only on a fresh start avoids a second copy.
                if (savedInstanceState == null) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.add(layout.id, AssessmentInfoPopover().apply {
                        // intent.extras may be null, in which case the fragment gets no arguments.
                        arguments = fArgs
                    })
                    transaction.commit()
                }
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectOnCreate(savedInstanceState)

        _binding?.let { activityForm ->

            val toolbar = activityForm.toolbar as RegistryHolder
            val backButton = toolbar.leadingView as AppCompatImageView
            backButton.visibility = View.VISIBLE
            // Sends the arrow through the same path as the system back button.
            backButton.setOnClickListener { onBackPressed() }

            val titleText = getString(R.string.assessment)
            (toolbar.titleView as TextView).text =
                titleText.uppercase(
                    Locale.ROOT
                )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // tracker stays null when the application is not a GeneratedComponentManager, and clear is
        // then skipped.
        tracker?.clear()
    }
}
