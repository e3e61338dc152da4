/*
 * Acts as a suspend transform taking a downstream collector and one upstream value; the kind picks
 * how that value becomes emissions. Kinds 0 and 1 call a plain suspend function with one argument
 * or five. The remaining kinds cast `captured` to a repository or view model, look up data for the
 * incoming id, selection, flag or session, and forward that lookup's flow through emitAll. A kind
 * paired with the wrong `captured` type fails only at invoke time, with a ClassCastException.
 */
package app.flow

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.approach.ApproachCourseRepository
import app.courses.ApproachShotCourseDao
import app.courses.CourseQueryCallable
import app.details.DetailsViewModel
import app.entries.EntryEditViewModel
import app.entries.EntryViewModel
import app.gameplay.GameSessionCollector
import app.games.ClubGameRepository
import app.games.GameDetailsLoader
import app.games.GameDetailsRepository
import app.home.HomeHeader
import app.home.HomeNotice
import app.home.HomeUiState
import app.home.HomeViewModel
import app.interactor.SessionsInteractor
import app.mapping.SessionMappingFlow
import app.records.RecordViewModel
import app.selection.Selection
import app.selection.SelectionFlowBlock
import app.selection.SelectionViewModel
import app.session.GameSessionViewModel
import app.sessions.SessionsViewModel
import app.streams.StreamFlow
import app.util.SourceLookups
import com.dralatia.library.view.model.GameSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext

// Each kind is a separate collector transform sharing this class; `captured` holds its owner or function.
internal class MultiSuspendLambda(
    private val kind: Int,
    private val captured: Any?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Kind 0: emits transform(value) once for each upstream value.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(0, transform)

    /**
     * Kind 1: the value must be an array whose first five elements become the arguments; a shorter
     * array throws ArrayIndexOutOfBoundsException.
     */
    constructor(transform: suspend (Any?, Any?, Any?, Any?, Any?) -> Any?) : this(1, transform)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                val transform = captured as suspend (Any?) -> Any?
                collector.emit(transform(value))
            }

            1 -> {
                val args = value as Array<Any?>
                val transform = captured as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(args[0], args[1], args[2], args[3], args[4]))
            }

            2 -> {
                val id = value as String
                val repository = captured as ApproachCourseRepository
                val dao = repository.local.dao as ApproachShotCourseDao
                // Acquires a pooled Room query with one bind parameter; the incoming id is bound
                // to position 1.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM approach_shot_courses WHERE id = ?", 1)
                query.bindString(1, id)
                val tables = arrayOf("approach_shot_courses")
                val callable = CourseQueryCallable(dao, query, 2)
                // The flow re-runs the callable whenever approach_shot_courses changes, outside a
                // transaction; emitAll suspends this call for as long as it is collected.
                val flow = CoroutinesRoom.createFlow(dao.database, false, tables, callable)
                collector.emitAll(flow)
            }

            3 -> {
                val id = value as String
                val repository = captured as GameDetailsRepository
                // GameDetailsLoader runs on the IO dispatcher to build the flow, which is then
                // collected back in the caller's context.
                val flow: Flow<Any?> = withContext(Dispatchers.IO, GameDetailsLoader(repository, id))
                collector.emitAll(flow)
            }

            4 -> {
                val args = value as Array<Any?>
                val viewModel = captured as HomeViewModel
                // The array does not map in order: args[5] is the third argument and args[4] the
                // last. Both feature flags are re-read on every combined value.
                val state = HomeUiState(
                    args[0] as Boolean,
                    args[1] as HomeHeader,
                    args[5] as Boolean,
                    viewModel.featureFlags.isEnabled("community_enabled"),
                    args[2] as Boolean,
                    args[3] as Boolean,
                    viewModel.featureFlags.isEnabled("quick_qr_scanner_enabled"),
                    args[4] as HomeNotice,
                )
                collector.emit(state)
            }

            // Each selection starts a new StreamFlow built from that selection and the view model.
            5 -> {
                val selection = value as Selection
                val flow = StreamFlow(SelectionFlowBlock(selection, captured as SelectionViewModel))
                collector.emitAll(flow)
            }

            6 -> {
                val id = value as String
                collector.emitAll(SourceLookups.observeById((captured as DetailsViewModel).source, id))
            }

            7 -> {
                // The value must be a Boolean. When it is true, the club's game sessions are
                // observed and mapped through the interactor.
                val flow: Flow<Any?> = if (value as Boolean) {
                    val interactor = (captured as SessionsViewModel).interactor as SessionsInteractor
                    val sessions = (interactor.repository as ClubGameRepository).observeAll()
                    val mapped = SessionMappingFlow(sessions, interactor, 0)
                    StreamFlow(16, mapped)
                } else {
                    // When the flag is false, no sessions are observed and ConstantFlow(0, null)
                    // is collected instead.
                    ConstantFlow(0, null)
                }
                collector.emitAll(flow)
            }

            8 -> {
                val session = value as GameSession
                val viewModel = captured as GameSessionViewModel
                val repository = viewModel.repository
                val gameId = session.gameId
                val clubGuid = viewModel.clubSelection.club.guid
                // The game lookup uses the session's game id and the guid of the club selected at
                // the moment this session arrives.
                val games = repository.source.observeGame(gameId, clubGuid)
                // Forwards each game update, paired with the session, to the collector.
                collector.emitAll(object : Flow<Any?> {
                    override suspend fun collect(collector: FlowCollector<Any?>) {
                        games.collect(GameSessionCollector(collector, 11, session))
                    }
                })
            }

            9 -> {
                val id = value as String
                collector.emitAll(SourceLookups.observeById((captured as EntryViewModel).source, id))
            }

            10 -> {
                val id = value as String
                collector.emitAll(SourceLookups.observeById((captured as EntryEditViewModel).source, id))
            }

            else -> {
                // Any kind above 10 lands here and casts `captured` to RecordViewModel, using the
                // same id lookup as kinds 6, 9 and 10.
                val id = value as String
                collector.emitAll(SourceLookups.observeById((captured as RecordViewModel).source, id))
            }
        }
    }
}
