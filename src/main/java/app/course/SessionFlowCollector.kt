/*
 * Implements a single FlowCollector whose emit behaviour depends on the kind code. The three
 * untyped slots (target, owner and action) are cast differently for each kind, to a downstream
 * collector, a shared Ref holder, a callback or a context object. All state for one collection
 * lives in those slots, often in a Ref that is shared with the code that built the collector.
 * Several kinds transform or filter the value and forward it downstream. Kinds 1, 5, 6 and 9 write
 * to a flag, a state flow, Compose state or a view model instead.
 */
package app.course

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.accumulate.AccumulatingCollector
import app.assessment.AssessmentResult
import app.assessment.AssessmentViewModel
import app.assessment.EmptySessionEvent
import app.assessment.ShotComparator
import app.destinations.Destination
import app.loading.ShotListLoader
import app.mappers.toGameSession
import app.model.Game
import app.selection.SelectionState
import app.dralatia.mappers.ShotType
import app.transform.StateTransformer
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.view.model.Club
import com.dralatia.library.view.model.GameSession
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job

/**
 * The primary constructor takes the slots in their stored order. The secondary constructors below
 * reorder their arguments into these slots and fix the kind.
 */
class SessionFlowCollector(
    private val target: Any?,   private val owner: Any?,   private val action: Any?,   private val kind: Int) : FlowCollector<Any?> {

  /**
   * The ref goes into action, which kinds 2 and 3 read as their ObjectRef holder. The caller
   * chooses the kind.
   */
  constructor(owner: Any?, ref: Ref.ObjectRef<Any?>, target: FlowCollector<Any?>, kind: Int) : this(target, owner, ref, kind)

  /**
   * Kind 1: the BooleanRef becomes target and remembers whether this destination was selected at
   * the previous emit.
   */
  constructor(selected: Ref.BooleanRef, destination: Destination, onSelectionChanged: suspend (Boolean) -> Unit) : this(selected, destination, onSelectionChanged, 1)

  /**
   * Kind 4: the downstream goes into target and the flag into owner, so the argument order differs
   * from the stored order.
   */
  constructor(matched: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) : this(downstream, matched, predicate, 4)

  constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) : this(emitContext, di.a_2.m(emitContext), app.fanout.L_2(downstream, null), 7)

  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        // Games are mapped one after another, so each first() call suspends until its club value
        // arrives before the next game starts.
        val games = value as List<Game>
        val downstream = target as FlowCollector<List<GameSession>>
        val sessions = games.map { game ->
          val shots = (owner as ClubSyncRepository).repository.observeClub(game.id, action as String).first()
          // The session is built with an empty shot list and null, then its shots are replaced by
          // the observed ones.
          game.toGameSession(emptyList(), null).copy(shots = shots)
        }
        downstream.emit(sessions)
      }
      1 -> {
        val state = value as SelectionState
        val current = state.values[state.selectedKey] as String?
        val selected = target as Ref.BooleanRef
        // Example: if the flag was false and the current value now matches the route id, the
        // callback receives true. If it stays true, only the flag is rewritten.
        val wasSelected = selected.element
        val isSelected = current == (owner as Destination).route.id
        selected.element = isSelected
        // Notify only when the selection actually flips
        if (wasSelected != isSelected) {
          (action as suspend (Boolean) -> Unit).invoke(isSelected)
        }
      }
      2 -> {
        val accumulator = action as Ref.ObjectRef<Any?>
        // The transformer receives the value accumulated so far and the new value. Its flow is
        // collected to completion through AccumulatingCollector, which shares the same Ref, before
        // this emit returns.
        val flow = (owner as StateTransformer).transform(accumulator.element, value)
        flow.collect(AccumulatingCollector(accumulator, target as FlowCollector<Any?>))
      }
      3 -> {
        // Forwards a value only when it differs from the previously forwarded one
        val distinct = owner as bi.f_2
        val previous = action as Ref.ObjectRef<Any?>
        val previousValue = previous.element
        if (previousValue === ci.c_2.b || !(distinct.b.invoke(previousValue, value) as Boolean)) {
          // The holder is updated before emitting, so the next value is compared against this one.
          previous.element = value
          (target as FlowCollector<Any?>).emit(value)
        }
      }
      4 -> {
        // Drops values while the predicate holds; once it fails, everything is forwarded
        val matched = owner as Ref.BooleanRef
        val downstream = target as FlowCollector<Any?>
        if (matched.element) {
          downstream.emit(value)
        } else if (!(action as suspend (Any?) -> Boolean).invoke(value)) {
          // Once set, the flag stays true, so the predicate is never called again for this
          // collector.
          matched.element = true
          downstream.emit(value)
        }
      }
      5 -> {
        // The first value creates the shared state and completes the result; later values update it
        val stateRef = target as Ref.ObjectRef<Any?>
        val state = stateRef.element as MutableStateFlow<Any?>?
        if (state != null) {
          state.value = value
        } else {
          // Example: values a, b and c create one MutableStateFlow holding a, which is then set to
          // b and then to c. The deferred completes only on a.
          val newState = MutableStateFlow(value)
          (owner as CoroutineScope).coroutineContext.job
          (action as CompletableDeferred<Any?>).complete(bi.f0_2(newState))
          stateRef.element = newState
        }
      }
      6 -> {
        // A false value writes false without reading the predicate. A true value evaluates the
        // predicate currently held in the State.
        val result = if (value as Boolean) {
          val predicate = (action as State<*>).value as (Any?, Any?) -> Boolean
          val listState = owner as d0.j0_2
          predicate(listState.c(), listState.d.value)
        } else {
          false
        }
        (target as MutableState<Boolean>).value = result
      }
      7 -> {
        // Emits in the collector's context without redispatching
        ci.c_2.c(target as CoroutineContext, value, owner, action as app.fanout.L_2)
      }
      8 -> {
        val downstream = target as FlowCollector<Any?>
        // The incoming value is ignored. Each emission loads the fixed list held in action and
        // forwards the result.
        downstream.emit((owner as ShotListLoader).load(action as List<*>))
      }
      9 -> {
        val session = value as GameSession?
        val viewModel = target as AssessmentViewModel
        // A null session and a session with no shots both raise EmptySessionEvent instead of
        // publishing a result.
        if (session != null && session.shots.isNotEmpty()) {
          val uiState = viewModel.mutableUiState
          // The new UI state is a copy of the current one with only result replaced. That result
          // is built from the session, the club in owner and the category in action.
          uiState.emit(uiState.value.copy(result = AssessmentResult(session, owner as Club, action as AssessmentCategory)))
        } else {
          viewModel.onEvent(EmptySessionEvent)
        }
      }
      else -> {
        // Any kind outside 0 to 9 lands here, and a null session is forwarded as null.
        val session = value as GameSession?
        // Keeps only the shots of the selected category, sorted
        val filtered = session?.let { current ->
          val shots = current.shots.filter { shot ->
            when (action as AssessmentCategory) {
              // ALL_SHOTS keeps every shot. The other two categories keep only shots of the
              // matching ShotType.
              AssessmentCategory.ALL_SHOTS -> true
              AssessmentCategory.DRIVING -> shot.shotType == ShotType.DRIVE
              AssessmentCategory.APPROACH -> shot.shotType == ShotType.APPROACH
            }
          }
          // A session whose shots are all filtered out is still emitted, with an empty list.
          current.copy(shots = shots.sortedWith(ShotComparator(2)))
        }
        (target as FlowCollector<GameSession?>).emit(filtered)
      }
    }
  }
}
