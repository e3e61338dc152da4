/*
 * Shows a screen with a toolbar whose up arrow leaves the screen, and a card that is made visible
 * only when the launching intent's range_type extra is 3. Hilt setup comes first: init registers a
 * listener that calls inject(), and onCreate calls initComponent before anything else.
 * componentManager() lazily creates the single ActivityComponentManager behind both
 * generatedComponent() and the saved-state holder. The layout's required children are looked up in
 * turn, and the first missing one aborts creation with its resource name.
 */
package com.dralatia.library.view.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.clubs.ui.BayTypeInfoComponent
import bindings.BayTypeInfoBinding as Dispatcher
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Locale

class BayTypeInfoActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Null until onCreate has found every required view; it stays null if that lookup throws.
     */
    var binding: Dispatcher? = null
    val componentLock = Any()
    /**
     * Volatile so the unlocked first null check in componentManager() sees a manager published by
     * another thread.
     */
    @Volatile
    var componentManager : ActivityComponentManager? = null

    /**
     * Set in initComponent only when the application is a GeneratedComponentManager, otherwise
     * null; cleared in onDestroy.
     */
    var componentContext: SavedStateHandleHolder? = null

    var injected = false

    init {
        // The listener fires from ComponentActivity's own onCreate, which initComponent reaches
        // through super.onCreate.
        addOnContextAvailableListener { inject() }
    }

    /**
     * Hilt's injection step, once the context is available: ActivityInjector's case 2 in
     * one-activity form. The screen has no members to inject, so it only checks the component.
     */
    fun inject() {
        if (!injected) {
            // The flag is set before the cast, so a failing cast is not retried on a later call.
            injected = true
            (generatedComponent() as BayTypeInfoComponent).javaClass
        }
    }

    fun initComponent(bundle: Bundle?) {
        // super.onCreate runs first because it dispatches the context-available listeners, so
        // inject() has already run before the holder is read below.
        super.onCreate(bundle)
        if (application is GeneratedComponentManager<*>) {
            val creationContext = componentManager().savedStateHandleHolder
            componentContext = creationContext
            // An invalid holder receives this activity's default creation extras before onCreate
            // goes on.
            if (creationContext.isInvalid) {
                creationContext.setExtras(this.defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent(savedInstanceState)

        val view = LayoutInflater.from(this).inflate(2131558430, null, false)
        // the first view that cannot be found is reported in the exception
        var missingId = 2131361812
        val coachCoreSettings = ViewBindings.findChildViewById<CardView>(view, 2131361812)
        if (coachCoreSettings != null) {
            missingId = 2131362001
            if (ViewBindings.findChildViewById<AppBarLayout>(view, 2131362001) != null) {
                missingId = 2131363143
                val topBar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131363143)
                if (topBar != null) {
                    val root = view as LinearLayout
                    val dispatcher = Dispatcher(root, coachCoreSettings, topBar, 15)
                    setContentView(root)
                    binding = dispatcher

                    val rangeType = intent.getIntExtra("range_type", 1)

                    // setup top bar
                    binding?.let {
                        setSupportActionBar(it.topBar as MaterialToolbar)
                        supportActionBar?.apply {
                            setDisplayHomeAsUpEnabled(true)
                            show()
                        }
                        title = getString(2132018004).uppercase(Locale.ROOT)
                        // For any other value, including the default 1, the card keeps the
                        // visibility set in the layout.
                        if (rangeType == 3) {
                            (it.coachCoreSettings as CardView).visibility = View.VISIBLE
                        }
                    }
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This is the up arrow enabled above; returning true marks the tap as consumed.
            android.R.id.home -> {
                // User back press on toolbar
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Double-checked locking: the lock is taken only while the field is still null, and the second
     * check stops a thread that waited on the lock from creating a second manager.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }

        return componentManager!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is null when initComponent skipped setup, and then nothing is cleared.
        componentContext?.clear()
    }
}
