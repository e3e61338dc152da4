/*
 * Shows the details of one tournament Challenge, read from the launching Intent under
 * "EXTRA_CHALLENGE", and lets the user open its scoreboard. onCreate first runs injectOnCreate,
 * which calls the superclass onCreate and prepares Hilt's SavedStateHandleHolder. It then inflates
 * the layout, checks each required child view, builds a GlobalTournamentBinding and sets it as
 * content. Next it reads the challenge, gets a TournamentViewModel from a ViewModelProvider backed
 * by the Hilt-aware factory, records an analytics event and fills the toolbar, texts, image and
 * join button from the challenge. onDestroy clears the holder that injectOnCreate stored.
 */
package com.dralatia.library.view.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import bindings.GlobalTournamentBinding
import app.score.Challenge
import com.facebook.drawee.view.SimpleDraweeView
import com.dralatia.library.R
import com.dralatia.library.view.customViews.FadeButton
import dagger.hilt.internal.GeneratedComponentManager
import toolbar.ToolbarBinding as RegistryHolder
import app.events2.AnalyticsEvent
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.ui7.GameModeTitle
import androidx.viewbinding.ViewBindings
import app.clubs.ui.ActivityInitListener as ActivityInjector
import app.clubs.ui.BaseActivity
import app.dashboard.TrackerViewModel as TournamentViewModel
import java.util.Locale

/**
 * Implements GeneratedComponentManager so Hilt can ask the activity for its component. The
 * component is not built up front: getComponentManager creates its manager on first use.
 */
class GlobalTournamentActivity : BaseActivity(), GeneratedComponentManager<Any> {
    /**
     * Set only when the application is itself a GeneratedComponentManager. Otherwise it stays
     * null, and onDestroy then has nothing to clear.
     */
    var lifecycleHelper: SavedStateHandleHolder? = null
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager that another
     * thread has fully published.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    /**
     * Monitor held only while getComponentManager creates the manager.
     */
    val componentLock: Any = Object()
    var injected: Boolean = false
    /**
     * Null until onCreate has found every required view, so later reads check it first.
     */
    var binding: GlobalTournamentBinding? = null

    init {
        // Added at construction so the listener is already registered when the context becomes
        // available during the superclass onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 10))
    }

    /**
     * Double-checked locking. The first caller creates the ActivityComponentManager under
     * componentLock. The second null check stops a thread that waited on the lock from creating
     * another manager. Later calls return the cached manager without locking.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager as ActivityComponentManager
    }

    /**
     * Must be the first call in onCreate, because this is where the superclass onCreate runs. The
     * holder is fetched only when the application hosts a Hilt component.
     */
    fun injectOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getApplication() is GeneratedComponentManager<*>) {
            lifecycleHelper = getComponentManager().savedStateHandleHolder
            val helper = lifecycleHelper
            // An invalid holder has no creation extras yet, so it receives the activity's
            // defaults. The !! makes a null holder fail here instead of later.
            if (helper!!.isInvalid) {
                helper.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Hilt calls this to reach the activity component, which comes from the lazily created
     * manager.
     */
    public override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Wraps the superclass factory. View models that Hilt knows about are built with
            // injected dependencies, and all others fall back to the wrapped factory. The
            // ViewModelProvider in onCreate uses this getter.
            return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        injectOnCreate(savedInstanceState)
        // Inflated with no parent and not attached. It becomes the content view only after every
        // required child below has been found.
        val inflatedView = getLayoutInflater().inflate(R.layout.activity_global_tournament, null, false)

        // Each lookup follows the same rule. A missing view stops creation with a
        // NullPointerException whose message ends in the full resource name from getResourceName,
        // so the message names the exact ID absent from the layout.
        val titleTextView = ViewBindings.findChildViewById(
            inflatedView,
            R.id.title
        ) as TextView?
        if (titleTextView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    inflatedView.getResources()
                        .getResourceName(R.id.title)
                )
            )
        } else {
            val contextTextView = ViewBindings.findChildViewById(
                inflatedView,
                R.id.content
            ) as TextView?
            if (contextTextView == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflatedView.getResources()
                            .getResourceName(R.id.content)
                    )
                )
            } else {
                val descriptionTextView = ViewBindings.findChildViewById(
                    inflatedView,
                    R.id.summary
                ) as TextView?
                if (descriptionTextView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            inflatedView.getResources()
                                .getResourceName(R.id.summary)
                        )
                    )
                } else {
                    val includeView = ViewBindings.findChildViewById<View>(
                        inflatedView,
                        R.id.h6
                    )
                    if (includeView == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                inflatedView.getResources()
                                    .getResourceName(R.id.h6)
                            )
                        )
                    } else {
                        // The h6 child is an include. It is bound through RegistryHolder, which
                        // later gives typed access to its title text and back button.
                        val toolbar = RegistryHolder.bind(includeView)
                        val imageView = ViewBindings.findChildViewById(
                            inflatedView,
                            R.id.startTime
                        ) as SimpleDraweeView?
                        if (imageView == null) {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    inflatedView.getResources()
                                        .getResourceName(R.id.startTime)
                                )
                            )
                        } else {
                            val bottomLayout = ViewBindings.findChildViewById(
                                inflatedView,
                                R.id.rounded
                            ) as FrameLayout?
                            if (bottomLayout == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        inflatedView.getResources()
                                            .getResourceName(R.id.rounded)
                                    )
                                )
                            } else {
                                val joinButton = ViewBindings.findChildViewById(
                                    inflatedView,
                                    R.id.start
                                ) as FadeButton?
                                if (joinButton == null) {
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(
                                            inflatedView.getResources()
                                                .getResourceName(R.id.start)
                                        )
                                    )
                                } else {
                                    // The layout's root must be a RelativeLayout, or this cast
                                    // throws.
                                    val root = inflatedView as RelativeLayout
                                    binding = GlobalTournamentBinding(
                                        root,
                                        titleTextView,
                                        contextTextView,
                                        descriptionTextView,
                                        toolbar,
                                        imageView,
                                        joinButton,
                                        3
                                    )

                                    // The content is set before the Intent is checked, so a
                                    // missing challenge throws after the layout is already in
                                    // place.
                                    setContentView(root)

                                    // The challenge must arrive as a Parcelable under
                                    // "EXTRA_CHALLENGE". The join button forwards it under the
                                    // same key.
                                    val extraChallenge = getIntent().getParcelableExtra<Challenge?>(
                                        "EXTRA_CHALLENGE"
                                    )
                                    if (extraChallenge == null) {
                                        throw IllegalArgumentException("Use GlobalTournamentActivity.newIntent()")
                                    } else {
                                        val provider = ViewModelProvider(
                                            this.viewModelStore,
                                            this.defaultViewModelProviderFactory,
                                            this.defaultViewModelCreationExtras
                                        )
                                        val modelClass = TournamentViewModel::class
                                        // qualifiedName is null only for local and anonymous
                                        // classes, and without it no key can be built.
                                        val qualifiedName = modelClass.qualifiedName
                                        if (qualifiedName == null) {
                                            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                                        }
                                        // This key matches the one ViewModelProvider uses by
                                        // default for a class. Any default-keyed request for
                                        // TournamentViewModel from this activity's store therefore
                                        // returns the same instance.
                                        val model = provider.get(
                                            modelClass = modelClass,
                                            key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName)
                                        ) as TournamentViewModel
                                        // Runs on every onCreate. A recreated activity, for
                                        // example after rotation, records the event again with the
                                        // same challenge id.
                                        val event = AnalyticsEvent.MyRangeConfigurationSelected(extraChallenge.id)
                                        model.tracker.track(event)

                                        if (binding != null) {
                                            val challenge = extraChallenge
                                            val b = binding
                                            val toolbar2 = b!!.headerView as RegistryHolder
                                            // Locale.ROOT keeps the upper-casing the same on every
                                            // device language. Under a Turkish locale, for
                                            // example, "i" would otherwise become a dotted capital
                                            // İ.
                                            val toolbarTitle = toolbar2.titleText as TextView?
                                            toolbarTitle!!.setText(
                                                getString(R.string.global_tournament).uppercase(
                                                    Locale.ROOT
                                                )
                                            )
                                            // The toolbar's back button is made visible, and a tap
                                            // on it simply forwards to onBackPressed.
                                            val toolbarBack =
                                                toolbar2.backButton as AppCompatImageView?
                                            toolbarBack!!.setVisibility(View.VISIBLE)
                                            // After this line, the description, name, image URI
                                            // and date title are copied from the challenge. The
                                            // join button starts
                                            // GlobalTournamentScoreboardActivity with the same
                                            // challenge only when startGuard's compareAndSet moves
                                            // it from false to true. Further taps therefore start
                                            // nothing while the guard stays true.
                                            toolbarBack.setOnClickListener { onBackPressed() }
                                            (b.descriptionView as TextView).setText(challenge.description)
                                            (b.nameView as TextView).setText(challenge.name)
                                            (b.imageView as SimpleDraweeView).setImageURI(challenge.imageUrl)
                                            (b.dateView as TextView).setText(GameModeTitle.titleFor(challenge))
                                            (b.joinButton as FadeButton).setOnClickListener { if (startGuard.compareAndSet(false, true)) startActivity(Intent(this, GlobalTournamentScoreboardActivity::class.java).putExtra("EXTRA_CHALLENGE", challenge)) }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The superclass runs first, and then the holder is cleared. If the application hosts no Hilt
     * component, the holder was never set and nothing happens.
     */
    public override fun onDestroy() {
        super.onDestroy()
        val helper = lifecycleHelper
        if (helper != null) {
            helper.clear()
        }
    }

    companion object {
        const val NO_VALUE: Int = 0
    }
}
