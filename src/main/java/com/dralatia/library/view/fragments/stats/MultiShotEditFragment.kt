/*
 * Shows one club's shots as two side-by-side lists, a checkable row list and a value list, above a
 * panel of averaged launch statistics, and lets the user select shots and open an edit screen for
 * them. Both adapters are built in onViewCreated, after any saved edit mode and selection have
 * been read back. dispatchState fills them from each LoadedState and formats the averages into
 * HTML or Spanned text. The editMode flag and leftAdapter.selectedCount together drive the action
 * bar title, the visible menu items and whether the row list allows checking. The selection is
 * kept in savedSelectedClubs across instance state and the trip to the edit screen, and dropped
 * when a "ShotsEditedChangedClub" result arrives.
 */
package com.dralatia.library.view.fragments.stats

import android.content.pm.ActivityInfo
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dralatia.library.R
import com.dralatia.library.view.helpers.DistanceType
import com.dralatia.library.view.model.GameSession
import java.text.DecimalFormat
import app.leaderboard.CheckableRowAdapter
import app.leaderboard.DistanceAdapter
import app.events3.ScreenActionEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.databinding.RankingPanelBinding
import errors.AppException
import app.numbers.NumberFormats
import app.gamestats.HiltMultiShotEditFragment
import app.gamestats.MultiShotEditFragmentArgs
import app.gamestats.MultiShotScrollListener
import app.gamestats.MultiShotToEditShotAction
import app.map.SelectionState
import app.dralatia.mappers.AngleMode
import app.model.Shot
import app.text.util.TextRanges
import app.wifi.RequestHelpers.Companion.parseHtml as fromHtml
import extensions.invalidateMenu
import app.wifi.RequestHelpers.Companion.observeStateKey as observeLastPointResult
import extensions.setActionBarSubtitle
import extensions.setTextOrHide as setActionBarTitle
import app.wifi.RequestHelpers.Companion.showErrorMessage
import units.MetricUnit as DefaultLengthUnit
import units.Distance
import app.ui5.DistanceFormat
import app.ui5.MathUtils
import app.ui5.SpannedFactory
import app.feature.stats.LoadedState
import app.feature.stats.StatsViewState as MultiShotEditState
import app.feature.stats.MultiShotEditViewModel
import app.repository.getAngleMode

class MultiShotEditFragment :
    HiltMultiShotEditFragment<RankingPanelBinding, MultiShotEditViewModel, MultiShotEditState, Nothing, Nothing>() {
    /**
     * Navigation arguments: the club supplies the titles and the edit action's club fields,
     * rangeName goes to the edit action, and allowEdit goes to the row adapter.
     */
    val args: MultiShotEditFragmentArgs by navArgs()

    /**
     * Set only by dispatchState, so choosing the delete action before the first LoadedState throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameSession: GameSession
    /**
     * Rebuilt on every delete action, with keys stored from highest to lowest.
     */
    var selectedIndices: ArrayList<Int> = ArrayList()
    /**
     * Selection kept across recreation and navigation; dispatchState copies it back into the row
     * adapter only while editMode is true.
     */
    var savedSelectedClubs: SelectionState? = null
    var editMode: Boolean = false
    lateinit var leftAdapter: CheckableRowAdapter
    /**
     * One listener per list: 0 goes on firstList and 1 on secondList.
     */
    val leftScrollListener = MultiShotScrollListener(this, 0)
    val rightScrollListener = MultiShotScrollListener(this, 1)
    lateinit var rightAdapter: DistanceAdapter
    /**
     * Read lazily by the lambda given to rightAdapter, so the adapter always sees the count from
     * the latest LoadedState.
     */
    var shotCount: Int = 0
    /**
     * Orientation request held while this screen is resumed, so onPause can hand it back.
     */
    var savedOrientation: Int? = null

    override fun getTargetClass(): Class<MultiShotEditViewModel> = MultiShotEditViewModel::class.java

    override fun onStart() {
        super.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_EDIT_MODE, editMode)
        // Before the adapter exists, the selection restored earlier is written back so it survives
        // a second recreation.
        outState.putParcelable(KEY_SAVED_CLUBS, if (::leftAdapter.isInitialized) leftAdapter.selectionList else savedSelectedClubs)
    }

    override fun onResume() {
        super.onResume()
        savedOrientation = activity?.requestedOrientation
        // Rotation is unlocked while this screen is visible; onPause restores the earlier request.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // Match the overlay height to the panel once it is laid out
        viewBinding?.let { rankingBinding ->
            (rankingBinding.counterPanel.panelLayout as LinearLayout).doOnLayout { panel ->
                rankingBinding.overlayLayout.updateLayoutParams { height = panel.height }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        savedOrientation?.let {
            activity?.requestedOrientation = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RankingPanelBinding.inflate(layoutInflater, container)
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        viewModel = ViewModelProvider(this)[MultiShotEditViewModel::class.java]

        // Read before the adapters are built so that setSelectionMode below receives the restored
        // mode.
        savedInstanceState?.let {
            editMode = it.getBoolean(KEY_EDIT_MODE, false)
            savedSelectedClubs = it.getParcelable(KEY_SAVED_CLUBS)
        }

        initObservers()

        requireViewModel().tracker.track(ScreenActionEvent(27))

        viewBinding?.let { binding ->
            binding.secondList.addOnScrollListener(rightScrollListener)
            binding.firstList.addOnScrollListener(leftScrollListener)

            val distanceType: DistanceType = requireViewModel().userRepository.getDistanceType()
            val angleMode: AngleMode = requireViewModel().userRepository.getAngleMode()
            // Initialize adapters
            rightAdapter = DistanceAdapter(distanceType, angleMode) { shotCount }
            // Called when the selection changes, so the title count and the delete item's
            // visibility follow each check.
            leftAdapter = CheckableRowAdapter(args.allowEdit) {
                updateTitles()
                invalidateMenu()
            }.apply {
                setSelectionMode(editMode)
            }

            binding.secondList.adapter = rightAdapter
            binding.firstList.adapter = leftAdapter
        }
        // Runs after the adapters exist because, in edit mode, updateTitles reads
        // leftAdapter.selectedCount.
        updateTitles()

        viewBinding?.let { binding ->
            // Hide the details panel in landscape
            if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
                binding.listContainer.visibility = View.GONE
            }
        }

        // When the edit screen reports a result, leave edit mode and forget the kept selection so
        // the next state does not restore it.
        observeLastPointResult("ShotsEditedChangedClub") {
            editMode = false
            savedSelectedClubs = null
            leftAdapter.setSelectionMode(false)
            updateTitles()
            invalidateMenu()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.editing_actions, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionBtnDelete -> {
                val checkedItems = leftAdapter.selectionList
                val values = rightAdapter.items

                selectedIndices = ArrayList()

                val shots = ArrayList<Shot>()
                // Walks the sparse array from its last entry to its first and keeps only keys
                // whose value is true; each key is also an index into rightAdapter.items. For
                // example, {1:true, 3:false, 4:true} gives selectedIndices [4, 1] and the shots at
                // positions 4 and 1.
                for (i in checkedItems.size() - 1 downTo 0) {
                    val key = checkedItems.keyAt(i)
                    if (checkedItems.get(key)) {
                        selectedIndices.add(key)
                        shots.add(values[key])
                    }
                }

                val clubNickname = args.club.displayName
                val club = args.club
                val session = gameSession
                val nickname = args.rangeName
                val navArgs = MultiShotToEditShotAction(
                    clubNickname,
                    club,
                    session,
                    nickname,
                    selectedIndices.toIntArray(),
                    shots.map { it.guid }.toTypedArray()
                )
                findNavController().navigate(navArgs)

                // Kept so that, when this screen's state is delivered again in edit mode, the same
                // rows come back checked.
                savedSelectedClubs = leftAdapter.selectionList
                return true
            }

            // Done and multi-edit both flip the mode; the menu is rebuilt so that the other of the
            // two shows.
            R.id.actionBtnMultiEdit, R.id.actionBtnDone -> {
                editMode = !editMode
                updateTitles()
                leftAdapter.setSelectionMode(editMode)
                invalidateMenu()
                return true
            }
        }

        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Delete shows only in edit mode with at least one row checked; Done and multi-edit show
        // in opposite modes.
        menu.findItem(R.id.actionBtnDelete).isVisible =
            editMode && leftAdapter.selectedCount > 0
        menu.findItem(R.id.actionBtnDone).isVisible = editMode
        menu.findItem(R.id.actionBtnMultiEdit).isVisible = !editMode
    }

    override suspend fun dispatchState(state: MultiShotEditState) {
        // Any state other than LoadedState leaves the screen unchanged.
        if (state !is LoadedState) return

        gameSession = state.gameSession

        val shots: List<Shot> = state.shots
        shotCount = shots.size

        viewBinding?.let { viewBinding ->
            val counterPanel = viewBinding.counterPanel
            val showStats = state.showLaunchMonitorStats
            val noReturnVisibility =
                if (showStats) View.VISIBLE else View.GONE
            (counterPanel.offlineLabel as TextView).visibility = noReturnVisibility
            (counterPanel.ratingLabel as TextView).visibility = noReturnVisibility
            (counterPanel.strokeSuffix as TextView).visibility = noReturnVisibility
            // With no shots the content is hidden, the error is recorded and shown, and the method
            // returns before either adapter is touched.
            if (shots.isEmpty()) {
                viewBinding.contentLayout.visibility = View.INVISIBLE
                val exception = AppException("No shots for game returned")
                CrashReporter.getInstance().recordException(exception)
                showErrorMessage(exception)
                return
            } else {
                viewBinding.contentLayout.visibility = View.VISIBLE
            }

            // Keys 0 to n-1; each is true unless that shot is hidden. The selection list gets a
            // new SelectionState with the same capacity.
            val selectable = SparseBooleanArray(shots.size)
            for (i in shots.indices) {
                selectable.put(i, !shots[i].isHidden)
            }
            leftAdapter.selectedItems = selectable
            leftAdapter.selectionList = SelectionState(selectable.size())

            // Hand the shots to the value list after a short delay
            Handler(Looper.getMainLooper()).postDelayed({ rightAdapter.setShots(shots, showStats) }, 100L)

            // If reloaded while in edit mode, restore the selection
            if (savedSelectedClubs != null && editMode) {
                leftAdapter.selectionList = savedSelectedClubs!!
                leftAdapter.selectedCount = 0
                for (i in 0 until savedSelectedClubs!!.size()) {
                    val key = leftAdapter.selectionList.keyAt(i)
                    if (leftAdapter.selectionList[key]) {
                        leftAdapter.selectedCount += 1
                    }
                }
                leftAdapter.listener(leftAdapter.selectedCount)
            }

            val distanceType = requireViewModel().userRepository.getDistanceType()
            val angleMode = requireViewModel().userRepository.getAngleMode()
            val avg = state.average
            // Values are built as HTML with the number large and bold and the unit small, and are
            // turned into text with fromHtml when assigned below.
            val landingAngle = "<big><b>${TextRanges.format(avg.meanLandingAngle)}\u00b0</b></big>"
            val launchAngle = "<big><b>${TextRanges.format(avg.meanLaunchAngle)}\u00b0</b></big>"
            val apexHeight =
                "<big><b>${DecimalFormat("#.#").format(avg.meanHeight)}</b></big> <small>${getString(R.string.heightUnit)}</small>"
            val distance: String =
                DistanceFormat.formatDistance(requireContext(), avg.meanFlatCarry, distanceType)
            // When isOfflineIsAllNull is true, ball speed shows the no-return abbreviation instead
            // of a value.
            val launchSpeed: String = if (avg.isOfflineIsAllNull) {
                "<big><b>${getString(R.string.noReturnAbbrev)}</b></big>"
            } else {
                DistanceFormat.formatDistanceRounded(requireContext(), avg.meanBallSpeed, distanceType)
            }
            // Unit formatting follows the speed unit.
            val clubSpeed = when (angleMode) {
                AngleMode.KilometersPerHour -> {
                    DistanceFormat.formatSpeedKmh(
                        requireContext(),
                        avg.clubSpeed
                    )
                }

                AngleMode.MetersPerSecond -> {
                    "<big><b>${TextRanges.format(avg.clubSpeed)}</b></big> <small>${resources.getString(R.string.speedUnit)}</small>"
                }

                AngleMode.MilesPerHour -> {
                    DistanceFormat.formatSpeedMph(
                        requireContext(),
                        avg.clubSpeed
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }

            val curvature = avg.meanCurve
            val flightTime = avg.meanHangTime
            val totalDistance = avg.meanTotalDistance
            // Yards and yards-feet-inches both use feet and inches for total distance and hang time
            // and differ only in curvature. Metric puts the distanceUnit string after all three
            // values.
            val distanceRow =
                when (distanceType) {
                    DistanceType.YARDS -> Triple(
                        DistanceFormat.formatFeetInches(requireContext(), totalDistance),
                        DistanceFormat.formatFeetInches(
                            requireContext(), flightTime
                        ), DistanceFormat.formatFeetInches(
                            requireContext(), curvature
                        )
                    )

                    DistanceType.YARDS_FEET_INCHES -> {
                        Triple(
                            DistanceFormat.formatFeetInches(requireContext(), totalDistance),
                            DistanceFormat.formatFeetInches(
                                requireContext(), flightTime
                            ), DistanceFormat.formatPlain(
                                curvature
                            )
                        )
                    }

                    DistanceType.METRIC -> {
                        val text = getString(R.string.distanceUnit)
                        Triple(
                            "<big><b>${TextRanges.format(totalDistance)}</b></big> <small>$text</small>",
                            "<big><b>${TextRanges.format(flightTime)}</b></big> <small>$text</small>",
                            "<big><b>${TextRanges.format(curvature)}</b></big> <small>$text</small>",
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

            val distanceRow1 = distanceRow.first
            val distanceRow2 = distanceRow.second
            val distanceRow3 = distanceRow.third

            // Placeholder Spanned used when the smash factor or spin rate is null.
            val missing = getString(R.string.noReturnAbbrev)
            val default = SpannedFactory.buildSpanned(missing, null)
            val smashFactor: Spanned? = avg.smashFactor?.let {
                SpannedFactory.buildSpanned(MathUtils.formatDecimal(it.toFloat()), null)
            } ?: default
            val backSpin: Spanned? = avg.spinRate?.let {
                SpannedFactory.buildSpanned(NumberFormats.format(it.toFloat(), true).toString(), getString(R.string.unit_rpm))
            } ?: default
            val deviation: Spanned? = avg.meanOffTargetLine.let {
                val unit = DefaultLengthUnit
                // The off-target value is wrapped in a Distance with the default length unit,
                // formatted, and labelled with the offTargetUnit string.
                val value = NumberFormats.format(Distance(it.toFloat(), unit).value, true).toString()
                NumberFormats.labelFor(unit)
                SpannedFactory.buildSpanned(value, getString(R.string.offTargetUnit))
            } ?: default
            val launchTitle = "<b><big>${getString(R.string.launchMonitor)}</big></b>"
            this.viewBinding?.let { binding ->
                binding.titleText.text = launchTitle.fromHtml()
                binding.statsPanel.let {
                    it.hangTimeValue.text = distanceRow2.fromHtml()
                    it.totalDistanceValue.text = distanceRow1.fromHtml()
                    it.clubSpeedValue.text = clubSpeed.fromHtml()
                    it.smashValue.text = smashFactor
                    // The smash, spin and off-target rows share the counter labels' visibility, so
                    // all of them follow showLaunchMonitorStats.
                    it.smashRow.visibility = noReturnVisibility
                    it.spinValue.text = backSpin
                    it.spinRow.visibility = noReturnVisibility
                    it.offTargetValue.text = deviation
                    it.offTargetRow.visibility = noReturnVisibility
                    it.landingAngleValue.text = landingAngle.fromHtml()
                    it.curveValue.text = distanceRow3.fromHtml()
                    it.launchAngleValue.text = launchAngle.fromHtml()
                    it.heightValue.text = apexHeight.fromHtml()
                    it.carryValue.text = distance.fromHtml()
                    it.ballSpeedValue.text = launchSpeed.fromHtml()
                }
            }

            // Needed because selectedItems and selectionList were replaced on the adapter
            // directly.
            leftAdapter.notifyDataSetChanged()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): RankingPanelBinding =
        RankingPanelBinding.inflate(inflater, null)

    /**
     * In edit mode the title comes from selectedCount: 0 gives the select-shots prompt with no
     * subtitle, 1 gives "1 " followed by shotSelected formatted with an empty argument, and 3
     * gives shotsSelected formatted with 3, each with the edit-mode subtitle. Outside edit mode
     * the club's display name and nickname are used.
     */
    fun updateTitles() {
        val (title, subtitle) = if (editMode) {
            when (val count = leftAdapter.selectedCount) {
                0 -> Pair(getString(R.string.selectShots), null)

                1 -> {
                    Pair(
                        "$count ${getString(R.string.shotSelected, "")}",
                        getString(R.string.editModeSubtitle)
                    )
                }

                else -> {
                    Pair(getString(R.string.shotsSelected, count), getString(R.string.editModeSubtitle))
                }
            }
        } else {
            Pair(args.club.displayName, args.club.nickname)
        }
        setActionBarTitle(title)
        setActionBarSubtitle(subtitle)
    }

    companion object {
        /**
         * Bundle keys for the edit flag and the kept selection, written in onSaveInstanceState and
         * read in onViewCreated.
         */
        private const val KEY_EDIT_MODE = "IsEditMode"
        private const val KEY_SAVED_CLUBS = "SavedSelectedClubs"
    }
}
