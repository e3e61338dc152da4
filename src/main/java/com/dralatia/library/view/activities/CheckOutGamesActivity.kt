/*
 * Presents the game modes as an available list and a coming-soon list, alongside a video packaged
 * as an app resource. onCreate follows the Hilt order (initComponent, then the TrackerViewModel
 * from the Hilt-wrapped factory), binds the required views and logs a view event. It then fills
 * the RecyclerView from GameModeIcons after dropping decommissioned modes and, while its feature
 * flag is off, one flag-gated mode. onPause stores the VideoView's position in savedVideoPosition,
 * and onPostResume seeks back to it and starts playing.
 */
package com.dralatia.library.view.activities

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dralatia.library.enums.GameMode
import app.gamedata.GameModeIcons
import app.analytics.CheckOutGamesViewEvent
import app.databinding.CheckOutGamesBinding
import app.clubs.ui.ActivityInitListener
import app.clubs.ui.BaseActivity
import app.clubs.ui.CheckOutPreparedListener
import app.clubs.ui.CheckOutVideoCompletionListener
import toolbar.ToolbarBinding
import app.dashboard.TrackerViewModel
import app.gamemodes.GameModeSectionsAdapter
import app.gamemodes.GameModeSections
import app.gamemodes.GetActiveGameModesUseCase
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Locale

class CheckOutGamesActivity : BaseActivity(), GeneratedComponentManager<Any> {
    val componentLock = Any()
    @Volatile
    var componentManager : ActivityComponentManager? = null

    var componentContext: SavedStateHandleHolder? = null

    var injected = false

    init {
        // Listener built from this activity and 4; it runs when the context becomes available
        // during super.onCreate.
        addOnContextAvailableListener(ActivityInitListener(this, 4))
    }

    lateinit var viewModel: TrackerViewModel
    /**
     * Null until all five view lookups in onCreate succeed.
     */
    var binding: CheckOutGamesBinding? = null
    /**
     * Not assigned in this class, yet read in onCreate for its feature flag manager; if it is
     * still unset then, onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var getActiveGameModesUseCase: GetActiveGameModesUseCase

    var autoPlay = true
    /**
     * Holds milliseconds from VideoView.currentPosition once onPause has run; until then it is 1,
     * so the first onPostResume seeks to 1 ms before starting.
     */
    var savedVideoPosition = 1

    fun initComponent(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is GeneratedComponentManager<*>) {
            val creationContext = componentManager().savedStateHandleHolder
            componentContext = creationContext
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

        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[TrackerViewModel::class]

        val view = layoutInflater.inflate(2131558432, null, false)
        // Each lookup throws at once, so the reported ID is the first missing view in this order.
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, 2131362034)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362034))
        val topBarView = ViewBindings.findChildViewById<View>(view, 2131362452)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362452))
        val topBar = ToolbarBinding.bind(topBarView)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362888)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362888))
        val videoView = ViewBindings.findChildViewById<VideoView>(view, 2131363224)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363224))
        // The image view is only checked for presence and is not kept in the binding.
        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363237)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363237))

        val root = view as FrameLayout
        binding = CheckOutGamesBinding(root, scrollView, topBar, recyclerView, videoView)
        setContentView(root)

        // Tracked on every onCreate, so a recreated activity logs the event again.
        viewModel.tracker.track(CheckOutGamesViewEvent())
        binding?.let { inflated ->
            with (inflated) {
                // initialize title text
                val header = slotB
                (header.titleText as TextView).text = getString(2132018757).uppercase(Locale.ROOT)
                val backButton: View = header.backButton as AppCompatImageView
                backButton.visibility = View.VISIBLE
                // Tapping back leaves through onBackPressed; after this, the scroll view is
                // scrolled to 0,0 by a Runnable posted with a 100 ms delay rather than at once.
                backButton.setOnClickListener { onBackPressed() }

                (slotD as NestedScrollView).postDelayed({
                    (slotD as NestedScrollView).scrollTo(0, 0)
                }, 100L)

                /*
                 * compile the lists of available and coming game modes;
                 * Angry Birds only shows when its feature flag is on
                 */
                val featureFlagManager = getActiveGameModesUseCase.featureFlagManager
                // A mode is kept only if it is not decommissioned and, when it is the flag-gated
                // mode, the flag checked here is on; with the flag off that mode is dropped even
                // if it is not decommissioned.
                val availGameModes = GameModeIcons.availableGameModes().filter {
                    if (it == GameMode.ANGRY_BIRDS && !featureFlagManager.isEnabled("is_angry_birds_enabled")) {
                        false
                    } else {
                        !it.decommissioned
                    }
                }
                // The same rule applies to the coming-soon list; neither filter removes a mode
                // that appears in both source lists.
                val comingSoonGameModes = GameModeIcons.comingSoonGameModes().filter {
                    if (it == GameMode.ANGRY_BIRDS && !featureFlagManager.isEnabled("is_angry_birds_enabled")) {
                        false
                    } else {
                        !it.decommissioned
                    }
                }
                // Both filtered lists are wrapped in one GameModeSections for a single adapter.
                val adapter = GameModeSectionsAdapter(GameModeSections(availGameModes, comingSoonGameModes))
                val layout = LinearLayoutManager(this@CheckOutGamesActivity, LinearLayoutManager.VERTICAL, false)

                (rvCheckOutGames as RecyclerView).apply {
                    layoutManager = layout
                    this.adapter = adapter
                }

                val path = "android.resource://".plus(packageName).plus("/2131951619")
                val uri = Uri.parse(path)

                // Resources.getSystem() reports the whole display's width, not this window's.
                val width : Int = Resources.getSystem().getDisplayMetrics().widthPixels
                // Height is 16/9 of the width, computed in floats and truncated; for example, a
                // width of 1080 px gives 1080 / 9 × 16 = 1920 px.
                val height : Int = (width/9.0f*16.0f).toInt()

                (vwCheckOutGames as VideoView).apply {
                    val mediaController = MediaController(this@CheckOutGamesActivity)
                    val params = FrameLayout.LayoutParams(
                        width,
                        height
                    )

                    layoutParams = params
                    setMediaController(mediaController)
                    // The prepared listener receives the activity, while the completion listener
                    // below receives this VideoView.
                    setOnPreparedListener(CheckOutPreparedListener(this@CheckOutGamesActivity))
                    setVideoURI(uri)
                    setOnCompletionListener(CheckOutVideoCompletionListener(this))
                    // The controller is attached, but its own view is set to GONE.
                    mediaController.setVisibility(View.GONE)
                }
            }
        }
    }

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
        componentContext?.clear()
    }

    override fun onPause() {
        super.onPause()
        binding?.let {
            // Stored so that onPostResume can seek back to this position.
            savedVideoPosition = (it.vwCheckOutGames as VideoView).currentPosition
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        binding?.let {
            (it.vwCheckOutGames as VideoView).apply {
                // onPostResume also runs after the first resume, so this is where playback first
                // starts, not in onCreate.
                seekTo(savedVideoPosition)
                start()
            }
        }
    }
}
