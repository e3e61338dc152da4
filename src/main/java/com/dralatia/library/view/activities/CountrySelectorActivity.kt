/*
 * Shows a country list for the user to choose from. onCreate collects a toolbar and a RecyclerView
 * into a CustomSwitchViews holder, gets a RangeViewModel through Hilt's activity factory, and
 * fills a RowAdapter that starts from the country passed in the intent. Two CountryResultHandler
 * cases divide the work: case 0 goes to the adapter, and case 1 receives values from a LiveData
 * that collects from the view model. initOnCreate has to run before the ViewModel is requested,
 * and onDestroy clears the saved-state holder it may have stored.
 */
package com.dralatia.library.view.activities

import com.dralatia.library.view.activities.CountryRowAdapter as RowAdapter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.map.leaderboard.RangeFlowCollector
import app.map.leaderboard.RangeViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import toolbar.ToolbarBinding
import app.model.AllCountry
import app.model.ParcelableComparable
import com.dralatia.library.view.activities.CountrySelectorBackListener as ActionClickListener
import app.clubs.ui.ActivityInitListener as ActivityInjector
import app.clubs.ui.BaseActivity
import app.clubs.ui.CountryResultHandler
import com.dralatia.library.view.activities.ResultObserver as SwitchingObserver
import kotlin.coroutines.EmptyCoroutineContext
import com.dralatia.library.view.activities.CountrySelectorBinding as CustomSwitchViews

class CountrySelectorActivity : BaseActivity(), GeneratedComponentManager<Any> {
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun generatedComponent(): Any {
        return this.componentManager().generatedComponent()
    }

    var binding: CustomSwitchViews? = null
    lateinit var viewModel: RangeViewModel

    var adapter: RowAdapter? = null

    @Volatile
    var activityComponentManager: ActivityComponentManager? = null
    val componentManagerLock = Any()
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 6))
    }

    /**
     * Double-checked lazy creation: a volatile read outside the lock and a second check inside it,
     * so each activity gets exactly one manager.
     */
    fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    /**
     * Used in place of super.onCreate. The holder is taken only for a Hilt application, and extras
     * are set only on an invalid holder.
     */
    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().getSavedStateHandleHolder()
            savedStateHandleHolder = holder
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * This wrapped factory is what the ViewModelProvider in onCreate receives.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558434, null, false)

        // Fails the same way a generated view binding does when a required child is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val barView = ViewBindings.findChildViewById<View>(view, 2131362452) ?: missingView(2131362452)
        val bar = ToolbarBinding.bind(barView)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362888) ?: missingView(2131362888)
        // The inflated root must be a LinearLayout; any other root type fails here with a
        // ClassCastException.
        val layout = view as LinearLayout
        val vb = CustomSwitchViews(layout, bar, recyclerView, 16)
        setContentView(layout)
        binding = vb

        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val modelClass = RangeViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Uses the same key as a lookup by class, so there is one RangeViewModel per store.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(className), modelClass)

        // If the intent has no "country" extra, or it holds null, AllCountry(false) becomes the
        // starting selection given to RowAdapter.
        val country = intent.getParcelableExtra<ParcelableComparable>("country") ?: AllCountry(false)

        // binding was set just above, so this branch always runs; the adapter exists only if it
        // does.
        val views = binding
        if (views != null) {
            val vBar = views.vBar as ToolbarBinding
            val tvName = vBar.tvName as TextView
            tvName.text = getString(2132018560).uppercase()
            val image: View = vBar.actionImage as AppCompatImageView
            image.apply {
                visibility = View.VISIBLE
                setOnClickListener(
                    ActionClickListener(
                        5,
                        this@CountrySelectorActivity
                    )
                )
            }

            val rowAdapter = RowAdapter(
                country,
                CountryResultHandler(
                    this@CountrySelectorActivity,
                    0
                )
            )
            // Kept in a field as well as set on the RecyclerView, so other code can reach the same
            // adapter instance.
            adapter = rowAdapter

            (views.rv as RecyclerView).adapter = rowAdapter
        }

        // Observed outside the binding check. The builder runs RangeFlowCollector only while an
        // observer is active, and values reach handler case 1 through SwitchingObserver.
        liveData(EmptyCoroutineContext, block = RangeFlowCollector(viewModel))
            .observe(this, SwitchingObserver(0, CountryResultHandler(this, 1)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; the null-safe call covers applications where no holder was
        // stored.
        savedStateHandleHolder?.clear()
    }

}
