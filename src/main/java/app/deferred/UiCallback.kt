/*
 * Routes one Function1 call to one of many UI actions, picked by an integer kind, with target
 * holding the receiver or captured value. Each invoke casts p1 and target to the types its kind
 * expects, so the pair given at construction must match that branch or a ClassCastException is
 * thrown. Most branches react to async results, list data or dialog outcomes by updating an
 * activity, fragment, adapter or Compose state, and they return Unit. A few return a computed
 * value instead. No state is kept between calls beyond what the target itself holds.
 */
package app.deferred

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import I3.f_2
import app.angrybirds.ui.AngryBirdsState
import angrybirds.ChapterItem
import app.dispatch2.ScreenContent
import app.clubs.ui.ScanQrScanCoroutine
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dralatia.library.enums.GameMode
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelectorFragment
import com.dralatia.library.view.activities.ChangeProfileNameActivity
import com.dralatia.library.view.activities.HybridRangeSelectorActivity
import com.dralatia.library.view.activities.LanguageActivity
import com.dralatia.library.view.activities.MainNavigationActivity
import com.dralatia.library.view.activities.RangeSelectorActivity
import com.dralatia.library.view.activities.ScanQRCodeActivity
import com.dralatia.library.view.activities.TrmWelcomeModal
import com.dralatia.library.view.activities.UnlinkGdoChangePasswordActivity
import com.dralatia.library.view.fragments.EnterNewPasswordFragment
import com.dralatia.library.view.fragments.onboarding.OnboardingStartFragment
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment
import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileEditPlayerInfoFragment
import com.dralatia.library.view.fragments.onboarding.forgotpassword.ForgotPasswordEnterEmailFragment
import com.dralatia.library.view.fragments.profile.ChangePasswordEnterCurrentFragment
import com.dralatia.library.view.fragments.profile.ProfileFragment
import com.dralatia.library.view.fragments.profile.UnitFragment
import com.dralatia.library.view.fragments.profile.editprofile.ProfileEditPlayerInfoFragment
import com.dralatia.library.view.fragments.profile.editprofile.SkillLevelFragment
import com.dralatia.library.view.fragments.stats.MyStatsFragment
import app.ui6.GoogleSignInContract
import app.dispatch2.UnaryLambdaDispatch
import errors.ErrorInfo
import extensions.hideKeyboard
import extensions.launchInViewScope
import extensions.setErrorState
import extensions.showErrorDialog
import extensions.showErrorDialogForActivity
import geo.clusterByDistance
import app.handicap.EnterHandicapFragment
import app.handicap.SubmitRequestLambda
import app.handicap.SubmitThirdLambda
import app.dialog.handicap.HandicapCancelled
import app.dialog.handicap.HandicapDialogResult
import app.dialog.handicap.UpdateHandicap
import kotlinx.coroutines.launch
import launchers.RangeLauncher
import leaderboard.GameModeStatItem
import app.leaderboard.LeaderboardLocationAdapter
import app.leaderboard.ShotStatsViewHolder
import app.messaging.ViewHolderTask
import app.model.Shot
import app.model.WarmUpRecap
import onboarding.CreateEventConfiguration
import app.profile.ProfileUpdateCoroutine
import providers.IndexedProvider
import recap.maxOf
import recap.minOf
import scanner.BarcodeResult
import app.score.GameStat
import app.feature.scoretype.ScoreTypeListItem
import app.feature.scoretype.ScoreTypeSelectedHandler
import app.service.AppHelper
import signin.SignInClient
import app.profile2.SkillLevelRequestCoroutine
import social.FollowTab
import app.tasks.TaskRunnable

/**
 * kind is fixed for the life of the instance; values 0 to 28 pick a branch, and any other value
 * takes the final game-mode formatting branch.
 */
class UiCallback(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    /**
     * Wraps a no-argument lambda as kind 15, so invoking the callback with any argument, even
     * null, runs the lambda and returns its result.
     */
    constructor(function: () -> Any?) : this(15, function)

    /**
     * The casts are unchecked, so a wrong p1 or target type shows up as a ClassCastException
     * inside the matching branch rather than at construction.
     */
    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Image semantics: content description plus the image role
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = target as String
                receiver.role = Role.Image
                Unit
            }
            1 -> {
                // p1 must be a non-null Result; the success value is ignored, and only whether an
                // exception is present decides the path.
                val result = p1 as Result<*>?
                val activity = target as ChangeProfileNameActivity
                // Progress is hidden before the outcome is checked, so it is cleared on both
                // success and failure.
                activity.isProgressShown = false
                when (val error = result!!.exceptionOrNull()) {
                    null -> {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    else -> showErrorDialogForActivity(activity, error)
                }
                Unit
            }
            2 -> {
                val activity = target as HybridRangeSelectorActivity
                // The atomic flag lets only the first call through; a repeated tap that finds it
                // already true does nothing, so the range is never started twice.
                if (activity.startGuard.compareAndSet(false, true)) {
                    val launcher = RangeLauncher(activity, 26)
                    val range = activity.range
                    val paidRangeId = activity.viewModel.dataRepository.local.prefs.getString("trm_paid_range_id", null)
                    val userId = activity.viewModel.dataRepository.currentUserId()
                    val timezone = range.timezone
                    // The stored paid range id, the current user, this range's id and its timezone
                    // together decide whether the range counts as already paid.
                    val validRange = AppHelper.isRangeValid(paidRangeId, userId, range.id, timezone)
                    var finishActivity = true
                    if (range.isDoesRangeCharge && !validRange) {
                        // Unpaid charging range: show the welcome modal instead of starting
                        val context = launcher.host as Context
                        val intent = Intent(context, TrmWelcomeModal::class.java).putExtra("range", range)
                        context.startActivity(intent)
                        // The selector stays open behind the modal, so finishing and tracking are
                        // skipped on this path.
                        finishActivity = false
                    } else {
                        launcher.requestRangeWarmup()
                    }
                    // Finishing and tracking by range id happen only after a warmup request.
                    if (finishActivity) {
                        activity.finish()
                        activity.viewModel.tracker.track(ViewHolderTask(activity.range.id))
                    }
                }
                Unit
            }
            3 -> {
                val result = p1 as Result<*>
                val activity = target as LanguageActivity
                // Back navigation is re-enabled on both outcomes.
                activity.backPressedCallback.isEnabled = true
                when (val error = result.exceptionOrNull()) {
                    null -> {
                        activity.setResult(Activity.RESULT_OK, Intent().putExtra(
                                "WAS_LANGUAGE_CHANGED", true))
                        activity.languageChanged = true
                        // The result and the flag are set before recreate, which rebuilds the
                        // activity.
                        activity.recreate()
                    }
                    else -> showErrorDialogForActivity(activity, error)
                }
                Unit
            }
            4 -> {
                val result = p1 as Result<List<*>>?
                val error = result!!.exceptionOrNull()
                val activity = target as RangeSelectorActivity
                when (error) {
                    null -> {
                        // getOrThrow cannot throw here because the error was null.
                        val allRanges = result.getOrThrow().toMutableList()
                        if (!allRanges.isEmpty()) {
                            // Ranges are grouped by distance from currentLatLng, and the grouped
                            // countries replace the stored list before being shown.
                            activity.countries = clusterByDistance(allRanges, activity.viewModel.locationRepository.currentLatLng())
                            activity.populateCountryList(activity.countries, false)
                        } else {
                            // A successful but empty response is treated as an error; progress is
                            // hidden only on the two failure paths here.
                            showErrorDialogForActivity(activity, ErrorInfo("No ranges returned", 4))
                            activity.hideProgress()
                        }
                    }
                    else -> {
                        showErrorDialogForActivity(activity, error)
                        activity.hideProgress()
                    }
                }
                Unit
            }
            5 -> {
                val barcodes = p1 as List<BarcodeResult>
                val activity = target as ScanQRCodeActivity
                // Every detected barcode is logged, but only the first is consumed; for example,
                // two results log twice and launch one scan coroutine for barcodes[0].
                barcodes.forEach { barcodeResult ->
                    Log.w("ScanQRCodeActivity", "barcode: $barcodeResult and ${barcodeResult.barcode.rawValue}")
                }
                // An empty list launches nothing.
                if (barcodes.isNotEmpty()) {
                    val barcodeItem = barcodes[0]
                    Log.w("ScanQRCodeActivity", "consuming barcode $barcodeItem")
                    Log.d("ScanQRCodeActivity", "onBarcodeDetected: ${barcodeItem.barcode.rawValue}, trmPayToPlay: ${activity.payToPlay}")
                    // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                    // when the activity is destroyed.
                    activity.lifecycleScope.launch(block = ScanQrScanCoroutine(activity, barcodeItem))
                }
                Unit
            }
            6 -> {
                val result = p1 as Result<*>
                val activity = target as UnlinkGdoChangePasswordActivity
                when (val res = result.exceptionOrNull()) {
                    null -> {
                        activity.isProgressShown = false
                        val intent = Intent(activity, MainNavigationActivity::class.java).apply {
                            // If a main activity already runs in the task, the activities above
                            // it, this one included, are closed.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        activity.startActivity(intent)
                    }
                    else -> {
                        activity.isProgressShown = false
                        showErrorDialogForActivity(activity, res)
                    }
                }
                Unit
            }
            7 -> {
                val dataFiltered = p1 as List<Any?>
                val adapter = target as LeaderboardLocationAdapter
                // The filtered list replaces the shown items wholesale, and notifyDataSetChanged
                // redraws every row because no finer change is known.
                adapter.displayedItems = dataFiltered
                adapter.notifyDataSetChanged()
                Unit
            }
            8 -> {
                val shot = p1 as Shot
                val holder = target as ShotStatsViewHolder
                // The holder's current position is passed with the shot, so the listener knows
                // which row was selected.
                holder.listener.onShotSelected(holder.position(), shot)
                Unit
            }
            9 -> {
                (target as f_2).k = true
                Unit
            }
            10 -> {
                val theType = p1 as ScoreTypeListItem
                val fragment = target as ScoreTypeSelectorFragment
                // The handler runs in the fragment's view scope with the chosen item.
                launchInViewScope(fragment, ScoreTypeSelectedHandler(fragment, theType))
                Unit
            }
            11 -> {
                hideKeyboard((target as EnterNewPasswordFragment))
                Unit
            }
            12 -> {
                val index = p1 as Int
                (target as MutableState<FollowTab>).value = if (index == 0) FollowTab.Following else FollowTab.Followers
                Unit
            }
            13 -> {
                val client = p1 as SignInClient
                val contract = GoogleSignInContract(client)
                val fragment = target as OnboardingStartFragment
                // Unlike most branches, this returns whatever launchSignIn returns, not Unit.
                fragment.launchSignIn(contract, CreateEventConfiguration(fragment, 1))
            }
            14 -> {
                hideKeyboard(target as SignUpWithEmailFragment)
                Unit
            }
            // p1 is ignored; the result is the lambda's own return value.
            15 -> (target as () -> Any?).invoke()
            16 -> {
                val scope = p1 as LazyListScope
                val state = target as AngryBirdsState
                // The screen content is emitted first as one item, then one item per chapter in
                // list order, so an empty chapter list still shows the screen content.
                scope.item {
                    ScreenContent(state)
                }
                scope.items(state.chapters) { chapter ->
                    ChapterItem(chapter)
                }
                Unit
            }
            17 -> {
                val fragment = target as CompleteProfileEditPlayerInfoFragment
                hideKeyboard(fragment)
                Unit
            }
            18 -> {
                // Returns the provider's element for the given index instead of Unit.
                val index = p1 as Int
                (target as IndexedProvider).`get`(index)
            }
            19 -> {
                hideKeyboard((target as ForgotPasswordEnterEmailFragment))
                Unit
            }
            20 -> {
                hideKeyboard((target as ChangePasswordEnterCurrentFragment))
                Unit
            }
            21 -> {
                val fragment = target as ProfileFragment
                // Launched in the view lifecycle scope, so the update is cancelled if the
                // fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = ProfileUpdateCoroutine(fragment))
                Unit
            }
            22 -> {
                val result = p1 as Result<*>?
                val fragment = target as UnitFragment
                // The error state is cleared first, and the screen navigates up whatever the
                // outcome; the result only changes which Crashlytics line is logged.
                setErrorState(fragment, false, null)
                if (result!!.exceptionOrNull() == null) {
                    FirebaseCrashlytics.getInstance().log("prefs sent successfully")
                } else {
                    FirebaseCrashlytics.getInstance().log("prefs sent with error")
                }
                fragment.findNavController().navigateUp()
                Unit
            }
            23 -> {
                hideKeyboard((target as ProfileEditPlayerInfoFragment))
                Unit
            }
            24 -> {
                val result = p1 as HandicapDialogResult
                // Only UpdateHandicap starts a request; any other result, such as a cancel, does
                // nothing.
                if (result is UpdateHandicap) {
                    val fragment = target as SkillLevelFragment
                    // launchWhenCreated holds the coroutine until the view lifecycle reaches at
                    // least CREATED.
                    fragment.viewLifecycleOwner.lifecycleScope.launchWhenCreated(SkillLevelRequestCoroutine(fragment, result))
                }
                Unit
            }
            25 -> {
                val result = p1 as HandicapDialogResult
                val fragment = target as EnterHandicapFragment
                // An update submits the new handicap, a cancel takes the other submit path, and
                // any other result type does nothing.
                when (result) {
                    is UpdateHandicap -> {
                        fragment.lifecycleScope.launch(block = SubmitRequestLambda(fragment, result))
                    }
                    is HandicapCancelled -> {
                        fragment.lifecycleScope.launch(block = SubmitThirdLambda(fragment))
                    }
                }
                Unit
            }
            26 -> {
                val result = p1 as Result<List<GameStat>>?
                val error = result!!.exceptionOrNull()
                val fragment = target as MyStatsFragment
                when (error) {
                    null -> {
                        // Stats without a game mode are left out
                        val stats = result.getOrThrow().mapNotNull { stat ->
                            stat.gameMode?.let { mode ->
                                GameModeStatItem(mode, stat.period, stat.score, stat.average)
                            }
                        }
                        // For example, three stats where one has no game mode give a two-item list
                        // for the adapter.
                        fragment.adapter.submitList(stats, TaskRunnable(24, fragment))
                    }
                    else -> showErrorDialog(fragment, error)
                }
                // The error state is cleared on both the success and the failure path.
                setErrorState(fragment, false, null)
                Unit
            }
            27 -> {
                val game = p1 as WarmUpRecap
                // The recap's shots and the stored dispatch go to recap.maxOf, and its result is
                // returned.
                maxOf(game.recapData.shots, target as UnaryLambdaDispatch)
            }
            28 -> {
                val game = p1 as WarmUpRecap
                // Works like kind 27 but goes through recap.minOf.
                minOf(game.recapData.shots, target as UnaryLambdaDispatch)
            }
            else -> {
                // Reached for any kind outside 0 to 28; target must be a Context, used to load the
                // mode's localized name.
                val gameMode = p1 as GameMode
                // The name is split on single spaces, each word is passed through
                // UnaryLambdaDispatch(9), and the words are rejoined with single spaces after a
                // fixed symbol and a space; for example, a two-word name yields two transformed
                // words after the prefix.
                val name = (target as Context).getString(gameMode.nameResId)
                "\u2981 " + name.split(" ").joinToString(" ", transform = UnaryLambdaDispatch(9))
            }
        }
    }
}
