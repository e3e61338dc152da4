/*
 * Turns upstream flow values into output for many unrelated screens through one FlowCollector: the
 * integer kind chosen at construction selects a branch of emit, and the untyped fields context and
 * downstream are cast to whatever that branch needs. Most branches transform the value and emit
 * the result to downstream as a FlowCollector. Others act directly on a fragment, a state flow, a
 * coroutine scope or a view and emit nothing. A few branches keep state between emissions in a Ref
 * object passed as context, and that state lasts as long as the instance. Nothing checks types
 * before the casts run, so a kind paired with the wrong objects fails with ClassCastException on
 * its first value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.assignment

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import app.account.UserRepositoryConsumer
import app.angrybirds.AngryBirdsTotals
import app.angrybirds.ui.AngryBirdsState
import app.angrybirds.ui.AngryBirdsSummary
import app.angrybirds.ui.ChapterScoreboardState
import app.angrybirds.ui.ChapterState
import app.coach.Assignment
import app.coach.AssignmentGroup
import app.coach.Status
import app.email.EmailInputHolder
import app.coach.ItemComparator
import app.lookup.LookupViewModel
import app.auth.PasswordValidationCollector
import app.password.PasswordHolder
import app.account3.ValidateEmail
import app.score.AngryBirdsHighScore
import app.score.Chapter
import app.feature.scoretype.ScoreTypeSelectorViewModel
import app.sorting.AssignmentComparator
import app.text.util.TextRanges
import app.tracer.ListFormatter
import app.ui.ScoreRepository
import app.ui.TextHolder
import app.user.User
import com.dralatia.coach.model.ActivityStatus
import com.dralatia.library.view.customViews.textinput.PasswordInputView
import com.dralatia.library.view.customViews.textinput.TextInputView
import com.dralatia.library.view.fragments.EnterNewPasswordFragment
import com.dralatia.library.view.fragments.profile.ChangeEmailSetNewFragment
import com.dralatia.library.view.model.GameSession
import com.urbanairship.UALog
import com.urbanairship.UAirship
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Flow collector whose behaviour is selected by [kind].
class StateMachineCollector : FlowCollector<Any?> {
    /**
     * Selects the branch in emit; 0 to 28 have their own branches, and any other number falls
     * through to the id lookup branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the helper a branch reads, such as a view model, a comparator holder, a predicate, a
     * transform or a Ref counter; its real type depends on kind.
     */
    @JvmField
    val context: Any?

    @JvmField
    val downstream: Any?

    constructor(context: Serializable, downstream: FlowCollector<*>, kind: Int) {
        // This constructor only accepts a Serializable context and a FlowCollector downstream; the
        // second constructor takes any objects in a different parameter order and stores the same
        // three fields.
        this.kind = kind
        this.context = context
        this.downstream = downstream
    }

    /**
     * Use this form when context is a lambda, a Ref or a view model, or when downstream is not a
     * FlowCollector, for example a fragment or a MutableStateFlow.
     */
    constructor(downstream: Any?, kind: Int, context: Any?) {
        this.kind = kind
        this.downstream = downstream
        this.context = context
    }

    /**
     * Each branch casts value, context and downstream to its own types, so the caller must pair
     * kind with matching objects; a branch that returns without calling downstream drops that
     * value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null assignment emits nothing here, while kind 1 forwards null downstream.
                val assignment = value as Assignment?
                if (assignment != null) {
                    val viewModel = context as AssignmentDetailsViewModel
                    // Distance and speed types are read again on every emission, so a change in
                    // the repository shows up with the next assignment.
                    val distanceType = viewModel.repository.distanceType()
                    val speedType = viewModel.repository.speedType()
                    (downstream as FlowCollector<Any?>).emit(
                        AssignmentDetailsStateCompat(
                            assignment,
                            distanceType,
                            speedType
                        )
                    )
                }
            }
            // Removes items whose status is Upcoming, sorts the rest with an ActivityComparator
            // built from the score repository, and emits a copy that holds the sorted items.
            1 -> {
                val assignment = value as Assignment?
                val updated = if (assignment != null) {
                    val filtered = assignment.items.filter { it.status != ActivityStatus.Upcoming }
                    val repository = context as ScoreRepository
                    val sorted = filtered.sortedWith(ActivityComparator(0, repository))
                    assignment.copy(items = sorted)
                } else {
                    null
                }
                (downstream as FlowCollector<Any?>).emit(updated)
            }
            2 -> {
                val list = value as List<Assignment>
                // Assignments with status Upcoming are dropped before grouping.
                val filteredList = list.filter { it.status != Status.Upcoming }
                val groupedItems = filteredList.groupBy {
                    // Groups follow the declaration order of the status values.
                    when (it.status.ordinal) {
                        0 -> AssignmentGroup.InProgress
                        1 -> AssignmentGroup.Completed
                        2 -> AssignmentGroup.Overdue
                        3 -> AssignmentGroup.Upcoming
                        // Ordinal 4 joins ordinal 0 in the InProgress group, so InProgress can mix
                        // two status values before it is sorted.
                        4 -> AssignmentGroup.InProgress
                        else -> throw NoWhenBranchMatchedException()
                    }
                }.toMutableMap()
                // Each group is re-sorted with its own comparator mode: 0 for Overdue, 1 for
                // InProgress and 2 for Completed; a group with no members has no key, so let skips
                // it.
                groupedItems[AssignmentGroup.Overdue]?.let {
                    groupedItems[AssignmentGroup.Overdue] = it.sortedWith(AssignmentComparator(0))
                }
                groupedItems[AssignmentGroup.InProgress]?.let {
                    groupedItems[AssignmentGroup.InProgress] = it.sortedWith(AssignmentComparator(1))
                }
                groupedItems[AssignmentGroup.Completed]?.let {
                    groupedItems[AssignmentGroup.Completed] = it.sortedWith(AssignmentComparator(2))
                }
                // The comparator from context orders the group keys, and toList turns the sorted
                // map into a list of group and assignment-list pairs.
                val groupComparator = (context as ItemComparator).comparator as AssignmentComparator
                (downstream as FlowCollector<Any?>).emit(groupedItems.toSortedMap(groupComparator).toList())
            }
            3 -> {
                // Emits the incoming value paired with the current value held by the context
                // object.
                val pair = Pair(value as He.f_2, (context as Le.W_2).l.a.value)
                (downstream as FlowCollector<Any?>).emit(pair)
            }
            4 -> {
                val state = value as He.n_2
                // Reporting happens only while the flag i on the state is false and its list f is
                // not empty.
                if (!state.i) {
                    if (state.f.isNotEmpty()) {
                        val submittedForm = state.i()
                        val event = Ie.e_2(submittedForm)
                        val form = downstream as Le.W_2
                        val params = He.g_2.a(form.k, submittedForm, null, null, 6)
                        (form.b.c as A0.A0_2).N(event, params)
                        form.l.a(Le.n_2.b)
                        // Cancelling the context scope after the report stops this collection, so
                        // the report is sent once per collection.
                        val exception = CancellationException("Successfully reported form display.", null)
                        (context as CoroutineScope).cancel(exception)
                    } else {
                        // With an empty input list the scope stays active, so a later state can
                        // still trigger the report.
                        UALog.v("Skipped form display reporting! No inputs are currently displayed.")
                    }
                }
            }
            5 -> {
                val formHost = downstream as Le.G_2
                val source = formHost.k
                val submission = formHost.a as Ke.f_2
                // The submission text and source are reported together with a lifecycle built from
                // them before the form host is closed.
                val fullLifeCycle = He.g_2.a(source, null, null, submission.a(), 3)
                val submissionEvent = Ie.a_2(submission.a(), submission.g())
                (formHost.b.c as A0.A0_2).N(submissionEvent, fullLifeCycle)
                formHost.k(submission.f(), fullLifeCycle)
                if (c7.i7_2.b(submission.j())) {
                    Me.m_2.b
                    Le.x_2.e(formHost)
                }
                val view = context as View
                // A view that has no context falls back to the application context from UAirship.
                val viewContext = view.context ?: UAirship.getApplicationContext()
                formHost.o(viewContext)
            }
            6 -> {
                val inputStates = value as He.m_2
                val formHost = downstream as Le.K_2
                // Every input state change is handed to the form host; the extra FORM_INPUT report
                // runs only when the check on the context's j value passes.
                formHost.n.a(A0.g_2(inputStates, 11, formHost))
                if (c7.i7_2.a((context as Ke.n_2).b.j())) {
                    formHost.d(Me.m_2.FORM_INPUT, inputStates.d.toList())
                }
            }
            7 -> {
                val payload = value as Pair<*, *>
                val formState = payload.first as He.p_2
                val children = (payload.second as Le.s0_2).e
                // Pairs the form state with the children of the second item and builds a callback
                // from both, then passes them to the view.
                val callback = Le.n0_2(context as Le.F0_2, formState)
                val view = downstream as Re.E_2
                k2.L_2.o(view, Re.D_2(children, view, callback))
            }
            8 -> {
                val formData = value as He.p_2
                // Looks up the form by the state's b key in the context's l container and emits
                // the pair even when the lookup finds nothing.
                val form = (context as Le.F0_2).l[formData.b]
                val result = Pair(formData, form)
                (downstream as FlowCollector<Any?>).emit(result)
            }
            9 -> {
                val formState = value as He.q_2
                val formHost = downstream as Le.K_2
                val model = context as Ke.S_2
                formHost.n.a(A0.g_2(formState, 12, model))
                if (c7.i7_2.a(model.j())) {
                    formHost.d(Me.m_2.FORM_INPUT, formState.b)
                }
            }
            10 -> {
                val inputs = value as He.p_2
                // Emits the number of entries in e together with three fields of the inputs and
                // the enabled flag read from context at emit time.
                val size = inputs.e.size
                val enabled = (context as Le.k0_2).o()
                val result = Le.X0_2(size, inputs.b, inputs.g, inputs.f, enabled)
                (downstream as FlowCollector<Any?>).emit(result)
            }
            11 -> {
                val text = value as String
                val state = downstream as MutableStateFlow<Le.d1_2?>
                // Uses untrimmed text, so an untouched empty field keeps a null state, while a
                // field that was already checked, or one holding only spaces, gets updated.
                val shouldUpdateState = text.length > 0 || state.value != null
                // Mark field data as validating.
                if (shouldUpdateState) {
                    state.update { Le.d1_2.VALIDATING }
                }
                val trimmed = text.trim()
                val host = context as Le.V0_2
                val info = host.a
                // Step 1: Validate based on the input type.
                val isValid = if (trimmed.isNotEmpty()) {
                    when (ListFormatter.ordinalOf((info as Ke.c0_2).f)) {
                        0 -> Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s.]+$").matcher(trimmed).matches()
                        1, 2, 3 -> true
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // An empty entry counts as valid only when the flag e.a on the input info is
                    // false.
                    !(info as Ke.c0_2).e.a
                }
                // Step 2: Mark field data with appropriate state.
                if (shouldUpdateState) {
                    // VALIDATING is replaced by VALID or INVALID only when the earlier check
                    // allowed a state update, so the two updates always come as a pair.
                    state.update {
                        if (isValid) Le.d1_2.VALID
                        else Le.d1_2.INVALID
                    }
                }
                // Step 3: Report the validation result.
                host.m.a(Le.e1_2(host, text, isValid, trimmed))
            }
            12 -> {
                // Passes the changes carried by the value, together with the current text of the
                // context view, to the downstream host.
                val changes = (value as Ke.f0_2).a
                val text = (context as Re.P_2).text
                (downstream as Le.V0_2).m(changes, text)
            }
            13 -> {
                val validation = value as Le.c1_2?
                val message = if (validation == null) {
                    null
                } else {
                    val model: Le.x_2 = context as Le.V0_2
                    when (validation.ordinal) {
                        0 -> (model.a as Ke.c0_2).e.d
                        1 -> (model.a as Ke.c0_2).e.c
                        2 -> (model.a as Ke.c0_2).e.b
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                if (message != null) (downstream as FlowCollector<Any?>).emit(message)
            }
            14 -> {
                val gameSessions = value as List<GameSession>
                val scoreTypes = ScoreTypeSelectorViewModel.SCORE_TYPES
                // Launch monitor score types are offered only when at least one session has launch
                // monitor stats; an empty session list removes them.
                val hasLaunchMonitorStats = gameSessions.any { it.hasLaunchMonitorStats }
                val selectedTypes = if (hasLaunchMonitorStats) {
                    scoreTypes
                } else {
                    scoreTypes.filterNot { ScoreTypeSelectorViewModel.LAUNCH_MONITOR_SCORE_TYPES.contains(it) }
                }
                (downstream as FlowCollector<Any?>).emit(selectedTypes)
            }
            15 -> {
                val fragment = downstream as EnterNewPasswordFragment
                val vm = fragment.viewModel
                // The value is ignored; the password is read from the input view at the moment of
                // emission and checked in a coroutine launched in the view model scope.
                val password = ((context as PasswordHolder).passwordInput as PasswordInputView).text
                vm.viewModelScope.launch(block = PasswordValidationCollector(vm, password, null))
            }
            16 -> {
                val highScores = value as List<AngryBirdsHighScore>
                // For example, two high scores with 3 and 2 stars give totalStars 5 and
                // chaptersPlayed 2.
                val totalStars = highScores.sumOf { it.stars }
                val chaptersPlayed = highScores.size
                val summary = AngryBirdsSummary(
                    highScores.isNotEmpty(),
                    totalStars,
                    AngryBirdsTotals.MAX_STARS,
                    chaptersPlayed,
                    AngryBirdsTotals.TOTAL_CHAPTERS
                )
                // If the list has two scores for one chapter, associateBy keeps the later one.
                val highScoreMap = highScores.associateBy { it.chapter }
                // Every chapter in Chapter.entries gets a state, so chapters with no score still
                // appear with the EMPTY scoreboard and a false played flag.
                val mappedChapters = Chapter.entries.map { chapter ->
                    val highScore = highScoreMap[chapter]
                    val chapterScoreboard = if (highScore != null) {
                        ChapterScoreboardState(highScore.attempts, TextRanges.toScore(highScore.score), highScore.stars)
                    } else {
                        ChapterScoreboardState.EMPTY
                    }
                    ChapterState(chapter, chapterScoreboard, highScore != null)
                }
                val state = AngryBirdsState(false, summary, app.ui7.Q3_2.c(mappedChapters))
                (downstream as FlowCollector<Any?>).emit(state)
            }
            17 -> {
                val user = value as User
                // A user without an id fails here with IllegalStateException before any profile is
                // built.
                val userId = checkNotNull(user.userId)
                val newProfile = (context as UserRepositoryConsumer).repository.toProfile(user)
                val pair = Pair(userId, newProfile)
                (downstream as FlowCollector<Any?>).emit(pair)
            }
            18 -> {
                // The value only triggers the read; the current text of the input field is
                // emitted.
                val field = (context as TextHolder).textInput as TextInputView
                val text = field.text
                (downstream as FlowCollector<Any?>).emit(text)
            }
            19 -> {
                val change = value as Xf.b0_2
                UALog.v("< $change")
                val controller = context as Xf.P0_2
                val scope = downstream as CoroutineScope
                // Both coroutines are launched in the downstream scope for the same change and run
                // concurrently, so their order is not fixed.
                scope.launch(block = Xf.E_2(controller, change, null))
                scope.launch(block = Xf.F_2(controller, change, null))
            }
            20 -> {
                val snapshot = value as Xf.r0_2
                val data = snapshot.a
                val privacyEnabled = ((context as Xf.P0_2).i.b as bg.j_2).g()
                // Privacy counts as enabled only when all three flags are true.
                val privacyManagerIsEnabled = privacyEnabled.a && privacyEnabled.b && privacyEnabled.c
                val enabledFeatures = Wf.e_2(privacyManagerIsEnabled)
                val filteredData = d7.v4_2.b(d7.v4_2.c(data, enabledFeatures))
                val localDataPrivacy = data.c
                val subscriptions = snapshot.d
                // Each subscription becomes a key; duplicates collapse to one entry.
                val flagged = subscriptions.associateWith {
                    Xf.t0_2(!d7.v4_2.d(it), !d7.v4_2.d(it))
                }
                val result = Xf.u0(
                    data,
                    enabledFeatures,
                    filteredData,
                    localDataPrivacy.a,
                    localDataPrivacy.b,
                    snapshot.b,
                    snapshot.c,
                    subscriptions,
                    flagged
                )
                (downstream as FlowCollector<Any?>).emit(Xf.c0_2(result))
            }
            21 -> {
                // The value is ignored; each emission sends the current email text to the fragment
                // as a ValidateEmail event.
                val text = (context as EmailInputHolder).emailInput.text
                val event = ValidateEmail(text)
                (downstream as ChangeEmailSetNewFragment).handleEvent(event)
            }
            22 -> {
                val data = value as WindowLayoutInfo
                // Only the first non-null display feature is checked, and it is emitted only if it
                // is a FoldingFeature.
                val featureItem = data.displayFeatures.firstOrNull { it != null }
                val feature = featureItem as? FoldingFeature
                if (feature != null) {
                    (downstream as FlowCollector<Any?>).emit(feature)
                }
            }
            23 -> {
                val key = value as bg.k_2
                val observer = downstream as A0.X_2
                // When the flag b is already set or the key differs from the one stored in
                // context, a non-empty listener list makes this branch throw the exception built
                // from its iterator; otherwise the flag is set.
                if (observer.b || key != context as bg.k_2) {
                    val iterator = (observer.e as CopyOnWriteArrayList<*>).iterator()
                    if (iterator.hasNext()) {
                        throw A0.n_2.b(iterator)
                    }
                    observer.b = true
                }
            }
            24 -> {
                // Skips the first value, then forwards every following one.
                val skipped = context as Ref.IntRef
                // The IntRef lives in context, so the count survives between emissions: the first
                // value raises it from 0 to 1, and later values pass.
                if (skipped.element >= 1) {
                    (downstream as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element = skipped.element + 1
                }
            }
            25 -> {
                var emitted = false
                // The predicate runs for each value; the first value that fails it throws
                // AbortFlowException tagged with this collector, which ends collection of the
                // upstream flow.
                val predicate = context as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (downstream as FlowCollector<Any?>).emit(value)
                    emitted = true
                }
                if (!emitted) {
                    throw AbortFlowException(this)
                }
            }
            26 -> {
                // Each value is replaced by the transform's result before it is emitted, with no
                // filtering.
                val transform = context as suspend (Any?) -> Any?
                val result = transform(value)
                (downstream as FlowCollector<Any?>).emit(result)
            }
            27 -> {
                // The upstream here is a subscriber count, and the Number is narrowed to Int.
                onSubscriptionCount((value as Number).toInt())
            }
            28 -> {
                val gate = value as Boolean
                val job = downstream as Ref.ObjectRef<Job?>
                // True launches a coroutine in the owner's scope and stores its job; false cancels
                // the stored job, and with no stored job it does nothing.
                if (gate) {
                    val owner = context as q.c1_2
                    job.element = (owner.f as CoroutineScope).launch(block = df.e_2(owner, null))
                } else {
                    job.element?.cancel(null)
                }
            }
            else -> {
                // Kinds above 28 land here: the value is used as an id, and the repository result
                // for it is emitted.
                val id = value as String
                val result = (context as LookupViewModel).repository.J(id)
                (downstream as FlowCollector<Any?>).emit(result)
            }
        }
    }

    /**
     * Works as a lazy start: the first positive count emits START, and the command is never
     * withdrawn.
     */
    suspend fun onSubscriptionCount(count: Int) {
        // Sends START once, as soon as there is a subscriber.
        if (count > 0) {
            // The BooleanRef is never reset, so a drop to zero subscribers followed by a new
            // subscriber emits nothing more.
            val started = context as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (downstream as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }
}
