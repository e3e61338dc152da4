/*
 * Hosts the leaderboard navigation graph in a NavHostFragment and links it to a MaterialToolbar
 * used as the action bar. onCreate inflates and checks the layout by hand, then builds the graph
 * with a fixed start destination. The start destination's arguments carry the optional
 * override_location extra as overrideLocation. A destination listener is added once the graph is
 * set, and the item matched in onOptionsItemSelected is routed to onBackPressed. Hilt setup
 * follows LanguageActivity: an injector listener at construction, a lazily made component manager,
 * and initComponent standing in for super.onCreate.
 */
package com.dralatia.library.view.activities

import androidx.navigation.NavGraph
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.AppBarConfiguration
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.dralatia.library.view.model.RangeLeaderboardLocation
import java.io.Serializable
import androidx.appcompat.app.AppCompatActivity
import layouts.ClubSpec
import dagger.hilt.internal.GeneratedComponentManager
import app.clubs.ui.ActivityInitListener as ActivityInjector
import app.clubs.ui.LeaderboardDestinationListener as NavDestinationChangedListener
import com.dralatia.library.R

class LeaderboardActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
  companion object {
    const val ZERO: Int = 0
  }

  /**
   * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var binding: ClubSpec

  var componentHolder: SavedStateHandleHolder? = null

  @Volatile
  var componentManager: ActivityComponentManager? = null

  val componentLock: Any = Any()

  var injected: Boolean = false

  init {
    this.addOnContextAvailableListener(ActivityInjector(this, 15))
  }

  /**
   * Double-checked locking on componentLock, with the volatile field, gives one manager per
   * instance even under concurrent calls.
   */
  fun componentManager(): ActivityComponentManager {
    if (this.componentManager == null) {
      synchronized(this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = ActivityComponentManager(this)
        }
      }
    }
    return this.componentManager!!
  }

  /**
   * Calls super.onCreate for onCreate; the holder is fetched only when the application is a
   * component holder, and extras are set only while it is invalid.
   */
  fun initComponent(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (application is GeneratedComponentManager<*>) {
      componentHolder = componentManager().savedStateHandleHolder
      if (componentHolder!!.isInvalid) {
        componentHolder!!.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  override fun generatedComponent(): Any = componentManager().generatedComponent()

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  override fun onCreate(savedInstanceState: Bundle?) {
    initComponent(savedInstanceState)
    val inflater = LayoutInflater.from(this)
    val _v = inflater.inflate(2131558429, null, false)
    // Each required child view is looked up by id; a missing one throws with its resource name, so
    // a layout lacking the app bar, the nav host container or the toolbar fails here.
    val _iv = ViewBindings.findChildViewById<View>(_v, 2131362001) as AppBarLayout?
        ?: throw NullPointerException(
        "Missing required view with ID: ".plus(_v.resources.getResourceName(2131362001)))

    val _nh = ViewBindings.findChildViewById<View>(_v, 2131362747) as FragmentContainerView?
        ?: throw NullPointerException(
        "Missing required view with ID: ".plus(_v.resources.getResourceName(2131362747)))

    val _saveButton = ViewBindings.findChildViewById<View>(_v, 2131363143) as MaterialToolbar?
        ?: throw NullPointerException(
        "Missing required view with ID: ".plus(_v.resources.getResourceName(2131363143)))

    val layout = _v as ConstraintLayout
    binding = ClubSpec(layout, 23, _saveButton)
    setContentView(layout)
    // The toolbar becomes the support action bar, so its menu items reach onOptionsItemSelected.
    setSupportActionBar(binding.toolbar as MaterialToolbar)
    // Destinations in this set count as top-level, so on them NavigationUI shows no Up arrow on
    // the toolbar.
    val topLevelIds = HashSet<Int>()
    topLevelIds.addAll(setOf<Int>(2131362562, 2131362859))
    val appBarConfig = AppBarConfiguration(topLevelIds)
    // Found by the same id as the container view checked above; the cast throws if that fragment
    // is not a NavHostFragment.
    val navHostFragment =
        supportFragmentManager.findFragmentById(2131362747) as NavHostFragment
    val navController = navHostFragment.navController
    // Null when the caller passed no override_location extra; the null is then put into the
    // arguments as it is.
    val currentLocation = intent.getParcelableExtra<RangeLeaderboardLocation>("override_location")
    val navGraph: NavGraph =
        navController.navInflater.inflate(R.xml.leaderboard_navigation)
    // Replaces the start destination declared in the XML graph with the first of the top-level
    // ids.
    navGraph.setStartDestination(2131362562)
    // Arguments of the start destination carry the location override
    val args = Bundle()
    // Picks the Bundle method by the class's type, which gives the same answer on every run; a
    // class that was neither Parcelable nor Serializable would leave the key out.
    if (Parcelable::class.java.isAssignableFrom(RangeLeaderboardLocation::class.java)) {
      args.putParcelable("overrideLocation", currentLocation)
    } else if (Serializable::class.java.isAssignableFrom(RangeLeaderboardLocation::class.java)) {
      args.putSerializable("overrideLocation", currentLocation as Serializable?)
    }
    // Passing args here hands them to the start destination.
    navController.setGraph(navGraph, args)
    NavigationUI.setupWithNavController((binding.toolbar as
        MaterialToolbar), navController, appBarConfig)
    // Added after setGraph; NavController calls a new listener at once for a current destination,
    // so it sees the start destination too.
    navController.addOnDestinationChangedListener(NavDestinationChangedListener(0, this@LeaderboardActivity))
  }

  public override fun onDestroy() {
    super.onDestroy()
    if (componentHolder != null) componentHolder!!.clear()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Compared as a raw id; a match is consumed after onBackPressed, and any other item goes to
    // the superclass.
    val navigationId = 16908332
    when {
      item.itemId == navigationId -> {
        onBackPressed()
        return true
      }
      else -> return super.onOptionsItemSelected(item)
    }
  }
}
