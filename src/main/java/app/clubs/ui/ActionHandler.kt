/*
 * Packs many unrelated callbacks into one Function1 whose behaviour is set by the integer kind.
 * invoke switches on kind and passes the single input to a private handler, which casts target,
 * arg and input to the types it expects. Some handlers fill a Compose LazyListScope with rows.
 * Others start suspending work directly on the caller's Continuation and return its result or
 * suspension marker. The rest react to Result values, Boolean outcomes or list selections. The
 * three constructor values are the only state, so each instance is fixed to one behaviour, and a
 * kind paired with arguments of the wrong types fails with a ClassCastException when invoked.
 */
package app.clubs.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.ViewFlipper
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ClubAdapter
import app.analytics.RangeSelectedEvent
import game.batch.BatchRunner
import app.cache.ListCache
import app.callbacks.ActivityCallback
import app.categories.CategoriesHeader
import app.categories.CategoriesState
import app.categories.CategoryRow
import app.challenges.ChallengeRow
import app.common.AddClubBinding
import app.wifi.RequestHelpers
import app.dispatch.HandlerDispatcher
import app.event.EventCategory
import app.handlers.EventHandler
import app.history.HistoryRepository
import app.history.HistoryRequest
import app.input.InputEvent
import app.leaderboard.LeaderboardRow
import app.leaderboard.LeaderboardState
import app.leaderboard.list.OpenCategoryAction
import app.locks.LockHolder
import app.navigation.RangeNavigator
import app.payments.PaymentChecks
import app.model.Range
import app.results.ResultRow
import app.results.ResultsState
import app.storage.StorageHelpers
import app.store.ItemStore
import app.sync.SyncService
import com.dralatia.library.event.leaderboard.list.EventLeaderboardListFragment
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory
import com.dralatia.library.feature.event.domain.models.LeaderboardGender
import com.dralatia.library.service.api.stats.models.ClubCategory
import com.dralatia.library.util.AgeGroup
import com.dralatia.library.view.activities.AddClubActivity
import com.dralatia.library.view.activities.ChangeProfileNameActivity
import com.dralatia.library.view.activities.GetRangeChargeActivity
import com.dralatia.library.view.activities.RangeSelectorActivity
import com.dralatia.library.view.activities.TrmWelcomeModal
import com.dralatia.library.view.model.SkillLevel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What target and arg hold changes per kind: target is a list for kind 18, a RangeSelectorActivity
 * for kind 3 and a String range id for kind 2.
 */
class ActionHandler(
    val target: Any?,
    val kind: Int,
    val arg: Any?
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 18, so invoke treats the list as keyed lazy-list items and keySelector as the key
     * function.
     */
    constructor(list: ArrayList<*>, keySelector: (Any?) -> Any?) : this(list, 18, keySelector)

    override fun invoke(input: Any?): Any? {
        // Kinds 0 through 18 each select one handler; any other value, negative or above 18, falls
        // through to invokeIndexedSelection.
        return when (kind) {
            18 -> {
                invokeKeyedItems(input)
            }
            17 -> {
                invokeCategorySelected(input)
            }
            16 -> {
                invokeResultItems(input)
            }
            15 -> {
                invokeCategoryItems(input)
            }
            14 -> {
                invokeStoreList(input)
            }
            13 -> {
                invokeEventLaunch(input)
            }
            12 -> {
                invokeLockRelease(input)
            }
            11 -> {
                invokeHistoryLoad(input)
            }
            10 -> {
                invokeLeaderboardItems(input)
            }
            9 -> {
                invokeStoreReplace(input)
            }
            8 -> {
                invokeStoreInsert(input)
            }
            7 -> {
                invokeRemoveCallback(input)
            }
            6 -> {
                invokeBackCallback(input)
            }
            5 -> {
                invokeSyncList(input)
            }
            4 -> {
                invokeCategoryMapping(input)
            }
            3 -> {
                invokeRangeSelected(input)
            }
            2 -> {
                invokeRangeChargeResult(input)
            }
            1 -> {
                invokeProfileNameResult(input)
            }
            0 -> {
                invokeClubCategorySelected(input)
            }
            else -> {
                invokeIndexedSelection(input)
            }
        }
    }

    /**
     * Adds one ChallengeRow per list element, keyed by keySelector so Compose keeps item identity
     * across list changes; keys must be unique within the list or the lazy list throws.
     */
    private fun invokeKeyedItems(input: Any?): Any? {
        val scope = input as LazyListScope
        val keySelector = arg as (Any?) -> Any
        val list = target as ArrayList<*>
        scope.items(list, key = { item -> keySelector(item) }) { item ->
            ChallengeRow(item)
        }
        return Unit
    }

    /**
     * The event id is read from the fragment's UI state when the category is chosen, not when this
     * handler is built, so it reflects the current event.
     */
    private fun invokeCategorySelected(input: Any?): Any? {
        val categoryId = input as String
        val eventId = (target as EventLeaderboardListFragment).uiState.value.eventId
        (arg as (Any?) -> Any?).invoke(OpenCategoryAction(eventId, categoryId))
        return Unit
    }

    /**
     * Every ResultRow receives the whole ResultsState and the same click callback alongside its
     * own entry.
     */
    private fun invokeResultItems(input: Any?): Any? {
        val scope = input as LazyListScope
        val state = target as ResultsState
        val entries = state.entries
        val onItemClick = arg as (Any?) -> Any?
        scope.items(entries) { entry ->
            ResultRow(entry, state, onItemClick)
        }
        return Unit
    }

    /**
     * The header is added before the rows because the order of item calls on the scope is the
     * display order.
     */
    private fun invokeCategoryItems(input: Any?): Any? {
        val scope = input as LazyListScope
        scope.item { CategoriesHeader() }
        val categories = (target as CategoriesState).categories
        val onItemClick = arg as (Any?) -> Any?
        scope.items(categories) { category ->
            CategoryRow(category, onItemClick)
        }
        return Unit
    }

    /**
     * The input must be the caller's Continuation; the return value is either the finished result
     * or the suspension marker, in which case the result arrives later through that continuation.
     */
    private fun invokeStoreList(input: Any?): Any? {
        val cache = target as ListCache
        val list = arg as ArrayList<*>
        val block: suspend () -> Any? = { StorageHelpers.store(cache, list) }
        // Runs the suspending work on the caller's continuation.
        return block.startCoroutineUninterceptedOrReturn(input as Continuation<Any?>)
    }

    /**
     * launch returns at once, so this handler finishes before handle runs; the work is tied to the
     * target scope and stops if that scope is cancelled.
     */
    private fun invokeEventLaunch(input: Any?): Any? {
        val event = input as InputEvent
        val handler = arg as EventHandler
        (target as CoroutineScope).launch { handler.handle(event) }
        return Unit
    }

    /**
     * The input is ignored; each call releases the holder with a null argument.
     */
    private fun invokeLockRelease(input: Any?): Any? {
        (target as LockHolder).release(null)
        return Unit
    }

    /**
     * Returns the repository's load result directly, or the suspension marker if load suspends.
     */
    private fun invokeHistoryLoad(input: Any?): Any? {
        val repository = target as HistoryRepository
        val request = arg as HistoryRequest
        val block: suspend () -> Any? = { repository.load(request) }
        // Runs the suspending work on the caller's continuation.
        return block.startCoroutineUninterceptedOrReturn(input as Continuation<Any?>)
    }

    /**
     * Same shape as the results list: each LeaderboardRow gets its entry, the full state and the
     * shared click callback.
     */
    private fun invokeLeaderboardItems(input: Any?): Any? {
        val scope = input as LazyListScope
        val state = target as LeaderboardState
        val entries = state.entries
        val onItemClick = arg as (Any?) -> Any?
        scope.items(entries) { entry ->
            LeaderboardRow(entry, state, onItemClick)
        }
        return Unit
    }

    /**
     * The casts run before the block is built, so a wrong arg type fails before any store work
     * starts; kind 9 needs an ArrayList, while kind 8 accepts any List.
     */
    private fun invokeStoreReplace(input: Any?): Any? {
        val store = target as ItemStore
        val list = arg as ArrayList<*>
        val block: suspend () -> Unit = {
            BatchRunner.runFor(list) { store.replace(list) }
        }
        // Runs the suspending work on the caller's continuation.
        return block.startCoroutineUninterceptedOrReturn(input as Continuation<Unit>)
    }

    private fun invokeStoreInsert(input: Any?): Any? {
        val store = target as ItemStore
        val list = arg as List<*>
        val block: suspend () -> Unit = {
            BatchRunner.runFor(list) { store.insert(list) }
        }
        // Runs the suspending work on the caller's continuation.
        return block.startCoroutineUninterceptedOrReturn(input as Continuation<Unit>)
    }

    /**
     * Cancels pending posts of the arg Runnable on the dispatcher's handler; the input is not
     * used.
     */
    private fun invokeRemoveCallback(input: Any?): Any? {
        (target as HandlerDispatcher).handler.removeCallbacks(arg as Runnable)
        return Unit
    }

    /**
     * Forwards the input together with the stored arg to the two-argument target.
     */
    private fun invokeBackCallback(input: Any?): Any? {
        (target as (Any?, Any?) -> Any?).invoke(input, arg)
        return Unit
    }

    /**
     * Same pattern as the store kinds: the push runs inside BatchRunner.runFor on the caller's
     * continuation.
     */
    private fun invokeSyncList(input: Any?): Any? {
        val service = target as SyncService
        val list = arg as List<*>
        val block: suspend () -> Unit = {
            BatchRunner.runFor(list) { service.push(list) }
        }
        // Runs the suspending work on the caller's continuation.
        return block.startCoroutineUninterceptedOrReturn(input as Continuation<Unit>)
    }

    /**
     * Builds a LeaderboardCategory from an EventCategory, flagging whether the category id appears
     * in the target set.
     */
    private fun invokeCategoryMapping(input: Any?): Any? {
        val category = input as EventCategory
        val favorites = target as Set<*>
        val id = category.id
        val contains = favorites.contains(id)
        // The event model's enums are mapped by their ordinal positions.
        val gender = when (category.gender.ordinal) {
            // Gender ordinal 1 gives FEMALE and 2 gives MALE; ordinal 0 or any other value gives
            // ALL_GENDERS.
            1 -> LeaderboardGender.FEMALE
            2 -> LeaderboardGender.MALE
            else -> LeaderboardGender.ALL_GENDERS
        }
        // Age-group ordinal 1 and any ordinal above 3 give null, so reordering the source enum
        // would change this mapping silently.
        val group = when (category.ageGroup.ordinal) {
            0 -> AgeGroup.ADULT
            2 -> AgeGroup.JUNIOR
            3 -> AgeGroup.SENIOR
            else -> null
        }
        // Skill-level ordinal 1 and any ordinal above 5 give null; for example ordinal 4 maps to
        // INTERMEDIATE.
        val level = when (category.skillLevel.ordinal) {
            0 -> SkillLevel.ADVANCED
            2 -> SkillLevel.BEGINNER
            3 -> SkillLevel.ELITE
            4 -> SkillLevel.INTERMEDIATE
            5 -> SkillLevel.NOVICE
            else -> null
        }
        return LeaderboardCategory(id, category.name, gender, group, level, contains, category.description)
    }

    /**
     * A false input does nothing. When true, a TRM range that is not yet paid opens
     * TrmWelcomeModal with the range and leaves the selector open. Any other range goes through
     * navigator.proceed, after which the activity finishes and publishes RangeSelectedEvent.
     */
    private fun invokeRangeSelected(input: Any?): Any? {
        val granted = input as Boolean
        if (granted) {
            val activity = target as RangeSelectorActivity
            val navigator = RangeNavigator(activity, 26)
            val paidRangeId = activity.viewModel.repository.settings.preferences
                .getString("trm_paid_range_id", null)
            val currentRangeId = activity.viewModel.repository.currentRangeId()
            val range = arg as Range
            val sessionId = range.sessionId
            val rangeId = range.id
            // Combines the stored paid range id, which may be null, with the current range, the
            // chosen range and its session to decide whether payment is already settled.
            val alreadyPaid = PaymentChecks.isPaid(paidRangeId, currentRangeId, rangeId, sessionId)
            var shouldFinish = true
            val showWelcome = range.isTrm && !alreadyPaid
            if (!showWelcome) {
                navigator.proceed()
            } else {
                val context = navigator.context as Context
                val intent = Intent(context, TrmWelcomeModal::class.java).putExtra("range", range)
                context.startActivity(intent)
                shouldFinish = false
            }
            // For example a non-TRM range keeps shouldFinish true and finishes; a TRM range with
            // alreadyPaid false sets it to false and stays open.
            if (shouldFinish) {
                activity.finish()
                activity.viewModel.events.publish(RangeSelectedEvent(rangeId))
            }
            // Progress is hidden in both branches once the outcome is known.
            activity.showProgress(false)
        }
        return Unit
    }

    /**
     * On success the Boolean payload and the range id from target go back to the caller with
     * result code -1. On failure the error is logged and the activity finishes without setting a
     * result, so the caller sees the default result code.
     */
    private fun invokeRangeChargeResult(input: Any?): Any? {
        val result = input as Result<*>
        val error = result.exceptionOrNull()
        val activity: Activity = arg as GetRangeChargeActivity
        if (error == null) {
            val requiresPayment = result.getOrNull() as Boolean
            val rangeId = target as String
            Log.d(
                "GetRangeChargeActivity",
                "++++++++++> doesRangeRequirePayment '$rangeId': $requiresPayment"
            )
            val intent = Intent()
            intent.putExtra("RangeId", rangeId)
            intent.putExtra("RequiresPayment", requiresPayment)
            activity.setResult(-1, intent)
            activity.finish()
        } else {
            Log.e("GetRangeChargeActivity", "++++++++++++++> Failed to fetch ranges from repo")
            activity.finish()
        }
        return Unit
    }

    /**
     * Progress is hidden first in every case. A failed result is shown as an error. A true value
     * shows an error built from a string resource. A false value, when isSubmitting is not set,
     * shows progress and starts the name update.
     */
    private fun invokeProfileNameResult(input: Any?): Any? {
        val result = input as Result<*>
        val activity = target as ChangeProfileNameActivity
        activity.showProgress(false)
        val error = result.exceptionOrNull()
        if (error == null) {
            if (result.getOrNull() as Boolean) {
                val message = activity.getString(2132018393)
                RequestHelpers.showError(activity, IllegalStateException(message))
            } else if (!activity.isSubmitting) {
                activity.showProgress(true)
                val viewModel = activity.viewModel
                val profileName = arg as String
                // The update runs inside a liveData block observed with the activity as lifecycle
                // owner; its emitted value reaches ActivityCallback through ObserverAdapter.
                val liveData = liveData<Any?> { emit(viewModel.updateProfileName(profileName)) }
                liveData.observe(activity, ObserverAdapter(1, ActivityCallback(1, activity)))
            }
        } else {
            RequestHelpers.showError(activity, error)
        }
        return Unit
    }

    /**
     * Records the chosen category and, when the activity binding exists, shows its clubs through a
     * new ClubAdapter. The ViewFlipper is taken from the arg binding, not the activity's, so it
     * switches to child 2 even when the activity binding is null.
     */
    private fun invokeClubCategorySelected(input: Any?): Any? {
        val category = input as ClubCategory
        val activity = target as AddClubActivity
        activity.selectedCategory = category
        val clubs = category.clubs
        val binding = activity.binding
        if (binding != null) {
            val listener = ClubClickListener(binding, activity, category, 0)
            val adapter = ClubAdapter(listener)
            adapter.submitList(clubs)
            (binding.clubRecycler as RecyclerView).adapter = adapter
        }
        ((arg as AddClubBinding).viewFlipper as ViewFlipper).displayedChild = 2
        activity.updateSections(true, false)
        return Unit
    }

    /**
     * Looks up the element at the given index in arg and passes it to target; an index outside the
     * list throws IndexOutOfBoundsException.
     */
    private fun invokeIndexedSelection(input: Any?): Any? {
        val index = input as Int
        val entry = (arg as List<*>)[index]
        (target as (Any?) -> Any?).invoke(entry)
        return Unit
    }
}
