/*
 * Wires the range detail screen to its view model in one loop. onCreate sends Initialize and turns
 * the button taps into actions. It then renders Ready states and handles one-shot effects while
 * the page is started. Effects that need the system, such as a permission request or a
 * location-settings resolution, go through activity-result launchers. Their callbacks feed a
 * ChoiceEvent back to the model, which closes the loop.
 */
package com.dralatia.library.view.activities

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.clubs.ui.HiltBaseActivity as BaseActivity
import app.map.leaderboard.ChoiceEvent
import app.map.leaderboard.ConfirmReplaceHomeRange
import app.map.leaderboard.GetDirectionsError
import app.map.leaderboard.GetRangeError
import app.map.leaderboard.GoToGoogleMaps
import app.map.leaderboard.GoToLeaderboard
import app.map.leaderboard.OpenLeaderboard
import app.map.leaderboard.HomeRangeAction
import app.map.leaderboard.HomeRangeEffect
import app.map.leaderboard.HomeRangeViewModel2
import app.map.leaderboard.Initialize
import app.map.leaderboard.LocationError
import app.map.leaderboard.LocationResolutionRequired
import app.map.leaderboard.Ready
import app.map.leaderboard.RemoveHomeRangeError
import app.map.leaderboard.SetHomeRangeError
import com.dralatia.library.R
import com.dralatia.library.view.helpers.DistanceType
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * A range's details page (Home's OpenRangeDetails, the profile's home range; the intent comes from
 * app.ui5.createRangeDetailIntent: the range's id under "range", a start location under "latitude"
 * and "longitude"). Its view model, HomeRangeViewModel2, loads the range and the device's location:
 * the page shows the range's name, address, distance and kind, sets or removes it as the player's
 * home range (a different home range is replaced after a confirmation), and opens the directions in
 * the maps app or the range's leaderboards (LeaderboardActivity).
 */
@AndroidEntryPoint
class RangeDetailActivity : BaseActivity() {

    companion object {
        /** Read by the page's listeners before each action; it holds no state. */
        const val DEFAULT_ZERO = 0
    }

    /**
     * This is set in onCreate, so selectChoice and the launcher callbacks assume onCreate has
     * already run. ViewModelProvider returns the same instance after a configuration change.
     */
    private lateinit var model: HomeRangeViewModel2

    /**
     * This is registered as a field initializer, before the activity is created. The granted map
     * is not passed on; the model is only told that the request has returned.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        selectChoice(ChoiceEvent.LocationPermissionResult)
    }

    /**
     * This runs after the location-settings resolution. Whatever the result code, the model gets
     * RetryLocation.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        selectChoice(ChoiceEvent.RetryLocation)
    }

    /** Sends one of the page's choices to the view model. */
    fun selectChoice(choice: ChoiceEvent) = model.onAction(choice)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_range_detail)
        model = ViewModelProvider(this)[HomeRangeViewModel2::class.java]
        showTitle(getString(R.string.range_detail_title))
        // Initialize is sent only on a fresh start; after recreation the retained view model keeps
        // its state, so the range is not loaded again.
        if (savedInstanceState == null) {
            // A start point exists only if "latitude" is present. Longitude then falls back to
            // 0.0, so a missing longitude yields the point (lat, 0.0).
            val start = if (intent.hasExtra("latitude")) {
                LatLng(intent.getDoubleExtra("latitude", 0.0), intent.getDoubleExtra("longitude", 0.0))
            } else null
            // A missing "range" extra is passed on as an empty id, not null.
            model.onAction(Initialize(intent.getStringExtra("range").orEmpty(), start))
        }
        findViewById<View>(R.id.home_range_button).setOnClickListener { selectChoice(ChoiceEvent.ToggleHomeRange) }
        findViewById<View>(R.id.directions_button).setOnClickListener { selectChoice(ChoiceEvent.GetDirections) }
        // Unlike the other buttons, this one sends OpenLeaderboard directly rather than a
        // ChoiceEvent.
        findViewById<View>(R.id.leaderboard_button).setOnClickListener { model.onAction(OpenLeaderboard) }
        // repeatOnLifecycle cancels both collectors when the page stops and restarts them on
        // start, so effects emitted while stopped are not handled here.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State collection runs in a child launch because collect suspends; without it,
                // the effects collector below would never start. States other than Ready leave the
                // views unchanged.
                launch { model.state.collect { if (it is Ready) show(it) } }
                model.effects.collect { onEffect(it) }
            }
        }
    }

    private fun show(state: Ready) {
        findViewById<TextView>(R.id.range_name).text = state.name
        findViewById<TextView>(R.id.range_address).text = state.address
        // With no distance the line is empty. Otherwise METRIC picks the km string and anything
        // else picks mi, with the distance value as the format argument.
        findViewById<TextView>(R.id.range_distance).text = state.distance?.let {
            getString(if (it.type == DistanceType.METRIC) R.string.range_detail_km else R.string.range_detail_mi, it.distance)
        }.orEmpty()
        findViewById<TextView>(R.id.range_kind).setText(
            if (state.isPrivate) R.string.range_detail_private else R.string.range_detail_public)
        // The same button both sets and removes the home range; only its label changes here, and
        // ToggleHomeRange lets the model decide which.
        findViewById<Button>(R.id.home_range_button).setText(
            if (state.isHomeRange) R.string.range_detail_remove_home else R.string.range_detail_set_home)
    }

    private fun onEffect(effect: HomeRangeEffect) {
        // A replace-home confirmation sends SetHomeRange only from OK; cancel simply closes the
        // dialog. Directions open a geo: query at the range's coordinates, limited to the maps
        // app's package.
        when (effect) {
            // Fine and coarse location are requested together in a single launch.
            HomeRangeAction.RequestLocationPermission -> permissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            is LocationResolutionRequired -> settingsLauncher.launch(
                IntentSenderRequest.Builder(effect.resolvable.resolution).build())
            is ConfirmReplaceHomeRange -> AlertDialog.Builder(this)
                .setMessage(getString(R.string.range_detail_replace_home, effect.oldRangeName, effect.newRangeName))
                .setPositiveButton(android.R.string.ok) { _, _ -> selectChoice(ChoiceEvent.SetHomeRange) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            is GoToLeaderboard -> startActivity(
                Intent(this, LeaderboardActivity::class.java).putExtra("override_location", effect.leaderboardLocation))
            is GoToGoogleMaps -> startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${effect.location.latitude},${effect.location.longitude}"))
                    .setPackage("com.google.android.apps.maps"))
            // Every error kind below shows only its exception's message, which may be null.
            HomeRangeAction.GoogleMapsNotInstalled -> showMessage(getString(R.string.range_detail_no_maps))
            is GetRangeError -> showMessage(effect.error.message)
            is LocationError -> showMessage(effect.error.message)
            is SetHomeRangeError -> showMessage(effect.error.message)
            is RemoveHomeRangeError -> showMessage(effect.error.message)
            is GetDirectionsError -> showMessage(effect.error.message)
        }
    }

    /**
     * All messages share one text view: a new message replaces the previous one, and the view
     * stays visible once shown.
     */
    private fun showMessage(message: String?) {
        findViewById<TextView>(R.id.range_message).apply {
            text = message
            visibility = View.VISIBLE
        }
    }
}
