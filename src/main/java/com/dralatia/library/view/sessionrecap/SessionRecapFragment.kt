/*
 * Shows a recap of the player's latest range session from the view model's states. A loaded recap
 * fills the header, the stats line and one card per game mode that has data; a failed one only
 * puts an error text in the range name. Cards are inflated into the cards container, and cards for
 * sessions of the My Practice recap type get a line per club. A card tap goes to a listener chosen
 * by mode, and [navigate] moves on through the navigation controller.
 */
package com.dralatia.library.view.sessionrecap

import android.view.LayoutInflater
import android.widget.TextView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import analytics3.AnalyticsTracker
import app.model.GameModeRecap
import app.model.MyPracticeRecap
import app.mvi.Callback
import app.mvi.UiEffect
import app.dialog.DialogConfig
import app.recap.BaseStateHolder
import app.recap.GameModeConstants
import app.recap.GameModeClickListener
import app.recap.HiltBaseFragment
import app.recap.NavGamesListAction
import app.recap.RecapFailed
import app.recap.RecapLoaded
import app.recap.RecapViewModel
import app.recap.SessionRecapButtonListener
import app.recap.SessionRecapCardView
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import app.ui7.FragmentLauncher

/**
 * The player's latest session at a range (the player profile's recap card opens it): where and
 * when, its stats, and a card for each game mode played, which opens that mode's sessions.
 * Written from its callers (the recap's Hilt base, click listeners and directions).
 */
class SessionRecapFragment : HiltBaseFragment<SessionRecapBinding, RecapViewModel, BaseStateHolder, Callback, UiEffect>() {
    /**
     * Reading this before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsTracker: AnalyticsTracker

    fun analytics(): AnalyticsTracker = analyticsTracker

    override fun inflateBinding(inflater: LayoutInflater): SessionRecapBinding = SessionRecapBinding.inflate(inflater)

    override fun getTargetClass(): Class<RecapViewModel> = RecapViewModel::class.java

    fun onGameModeSelected(gameMode: GameMode) = navigate(NavGamesListAction(gameMode, getString(gameMode.nameResId)))

    /**
     * findNavController throws IllegalStateException when the fragment is not inside a navigation
     * host.
     */
    fun navigate(directions: NavDirections) = findNavController().navigate(directions)

    override suspend fun dispatchState(state: BaseStateHolder) {
        // Only loaded and failed states change the page; any other state leaves it as it is.
        when (state) {
            is RecapLoaded -> show(state)
            is RecapFailed -> binding.rangeName.setText(R.string.recap_failed)
            else -> {}
        }
    }

    private fun show(recap: RecapLoaded) {
        binding.rangeName.text = recap.rangeName
        binding.timePlayed.text = recap.timePlayed
        binding.stats.text = getString(R.string.recap_stats, recap.stats.totalShots, recap.stats.modesPlayed,
            recap.stats.duration, recap.stats.longestShot)
        binding.longestShotInfo.setOnClickListener { showLongestShotInfo() }
        // Cleared first so that a second loaded state replaces the cards instead of adding to
        // them.
        binding.cards.removeAllViews()
        recap.warmUp?.let { warmUp ->
            card(GameMode.WARM_UP, warmUp.tracedShots, 0).addContentView(line(getString(R.string.recap_warm_up,
                warmUp.maxTotalDistance, warmUp.maxBallSpeed)))
        }
        // A card's index is its place in this list plus one (My Practice 1 through Angry Birds
        // 14), so the index stays the same when earlier modes have no recap; Warm Up takes 0.
        listOf(GameMode.MY_PRACTICE to recap.myPractice, GameMode.LONG_DRIVE to recap.longDrive,
            GameMode.CLOSEST_TO_PIN to recap.closestToPin, GameMode.APPROACH_CHALLENGE to recap.approachShotChallenge,
            GameMode.CAPTURE_THE_FLAG to recap.captureTheFlag, GameMode.DRIVING_CHALLENGE to recap.drivingChallenge,
            GameMode.GO_FISH to recap.goFish, GameMode.POINTS_GAME to recap.pointsGame, GameMode.PRECISION to recap.precisionPro,
            GameMode.PRECISION_SERIES to recap.precisionSeries, GameMode.VIRTUAL_GOLF to recap.taldaBex,
            GameMode.ASSESSMENT to recap.assessment, GameMode.PGA_SHOW_GAME to recap.pgaShowGame, GameMode.ANGRY_BIRDS to recap.angryBirds)
            .forEachIndexed { index, (mode, modeRecap) -> if (modeRecap != null) clubs(card(mode, modeRecap.tracedShots, index + 1), modeRecap) }
    }

    /** A game mode's card: its name and traced shots; a tap opens the mode's sessions. */
    private fun card(mode: GameMode, tracedShots: Int, index: Int): SessionRecapCardView {
        val card = layoutInflater.inflate(R.layout.view_session_recap_card, binding.cards, false) as SessionRecapCardView
        card.findViewById<TextView>(R.id.recap_card_title).setText(mode.nameResId)
        card.setTraced(tracedShots.toString())
        // Three modes get a SessionRecapButtonListener with a fixed number; every other mode gets
        // a GameModeClickListener with its mode and index.
        card.setOnClickListener(when (mode) {
            GameMode.PGA_SHOW_GAME -> SessionRecapButtonListener(this, 0)
            GameMode.ASSESSMENT -> SessionRecapButtonListener(this, 1)
            GameMode.LONG_DRIVE -> SessionRecapButtonListener(this, 3)
            else -> GameModeClickListener(this, mode, index)
        })
        // The card is inflated without being attached and is added here, so callers can add
        // content lines to a card that is already on the page.
        binding.cards.addView(card)
        return card
    }

    /** My Practice's clubs: each club the session's shots were hit with, and how many. */
    private fun clubs(card: SessionRecapCardView, recap: GameModeRecap) {
        // Only MyPracticeRecap sessions count, so other modes' cards get no club lines unless
        // their sessions are of that type.
        val sessions = recap.sessions.filterIsInstance<MyPracticeRecap>()
        val clubs = sessions.flatMap { it.clubs }.associateBy { it.guid }
        // Shots are grouped by club guid in first-seen order, and a group whose guid matches no
        // club is dropped. For example, shots on A, A and B with only club A known give one line
        // with A's name and 2.
        sessions.flatMap { it.recapData.shots }.groupBy { it.clubGuid }.forEach { (guid, shots) ->
            clubs[guid]?.let { club -> card.addContentView(line(getString(R.string.recap_club_shots, club.displayName, shots.size))) }
        }
    }

    /** Which game modes the longest shot is taken from (NullaryLambdaDispatch's case 11, taken in place). */
    private fun showLongestShotInfo() {
        // Each entry is cast to GameMode, which throws if the constants hold anything else; the
        // names go one per line.
        val modes = GameModeConstants.gameModes.joinToString("\n") { getString((it as GameMode).nameResId) }
        FragmentLauncher.newDialog(DialogConfig(title = getString(R.string.recap_longest_shot), message = "${getString(R.string.recap_longest_shot_modes)}\n\n$modes",
            blueButton = getString(R.string.got_it), iconResId = R.drawable.ic_info_dialog)).show(parentFragmentManager, "dialog longest shot")
    }

    private fun line(text: String) = TextView(requireContext()).apply { this.text = text }
}
