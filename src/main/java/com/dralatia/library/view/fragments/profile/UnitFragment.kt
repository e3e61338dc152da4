package com.dralatia.library.view.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import app.account3.DistanceUpdateLambda
import app.account3.SkillLevelViewModelFactory
import app.dialog.HiltFragment
import app.dralatia.mappers.AngleMode
import app.profile.UnitClickListener
import app.wifi.RequestHelpers.Companion.setErrorState
import com.dralatia.library.R
import com.dralatia.library.view.helpers.DistanceType
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The units page (the settings tab's units row): the distance and the speed unit, one choice each
 * (UnitClickListener's types, in its order). Leaving it with a changed choice sends both to the
 * back end first, as the back key's case 22 of CallbackDispatcher and its result's case 22 of
 * UiCallback do (both kept out; taken in place here).
 */
class UnitFragment : HiltFragment() {

    val viewModel: SkillLevelViewModelFactory by viewModels()

    var distanceType = DistanceType.METRIC

    var speedType = AngleMode.MilesPerHour
        private set

    fun setSpeedUnit(speedUnit: AngleMode) {
        speedType = speedUnit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_units, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        distanceType = viewModel.repository.distanceType
        speedType = viewModel.repository.speedUnit
        val buttons = listOf(R.id.unit_yards_button, R.id.unit_metric_button, R.id.unit_yards_feet_button,
            R.id.unit_mph_button, R.id.unit_mps_button, R.id.unit_kmh_button)
        buttons.forEachIndexed { type, id -> view.findViewById<View>(id).setOnClickListener(UnitClickListener(this, type)) }
        val distances = listOf(DistanceType.YARDS, DistanceType.METRIC, DistanceType.YARDS_FEET_INCHES)
        val speeds = listOf(AngleMode.MilesPerHour, AngleMode.MetersPerSecond, AngleMode.KilometersPerHour)
        view.findViewById<RadioButton>(buttons[distances.indexOf(distanceType)]).isChecked = true
        view.findViewById<RadioButton>(buttons[3 + speeds.indexOf(speedType)]).isChecked = true
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { leave() }
    }

    private fun leave() {
        val repository = viewModel.repository
        if (distanceType == repository.distanceType && speedType == repository.speedUnit) {
            findNavController().navigateUp()
            return
        }
        setErrorState(true, null)
        FirebaseCrashlytics.getInstance().log("sending prefs")
        liveData(block = DistanceUpdateLambda(viewModel, distanceType, speedType)).observe(viewLifecycleOwner) { result ->
            // Sent or not, the page is left; only the log line differs.
            setErrorState(false, null)
            FirebaseCrashlytics.getInstance().log(if (result.exceptionOrNull() == null) "prefs sent successfully" else "prefs sent with error")
            findNavController().navigateUp()
        }
    }
}
