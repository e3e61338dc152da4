/*
 * Loads leaderboard scores for a game mode or a challenge and publishes them, with loading and
 * error state, through LiveData. handleIntent must run first: it reads the game mode and time
 * period from the intent, stores the saved favourite course or configuration for course-based
 * modes in config and specialCourseDetails, and picks a range location when the mode has no global
 * leaderboard. loadLeaderboard then reads that shared state on the IO dispatcher and requests
 * scores. For country or global locations it also attaches each score's club from the user's club
 * list before posting.
 */
package leaderboard2

import android.content.Intent
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import location.dao.CursorUtil
import location.dao.DBUtil
import app.account.UserRepository
import app.config.sync.CourseStorage
import app.data.LeaderboardRepository as MultiTypeHolder
import app.course.UserClubRepository
import app.messaging.CounterPanelBinding
import app.model.NamedItem as ApproachShotCourse
import app.model.CountryLeaderboardLocation
import app.model.GlobalLeaderboardLocation
import app.model.LeaderboardLocation
import app.model.ResultProvider
import app.score.Challenge
import app.score.ChallengeScoresRequestForm
import app.score.LeaderboardScoresRequestForm
import app.dralatia.mappers.Gender
import app.dralatia.mappers.LeaderboardGroup
import app.dralatia.mappers.TimePeriod
import app.ui5.toRangeLeaderboardLocation
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.leaderboard.models.GetScoresResult
import com.dralatia.library.view.model.RangeLeaderboardLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class LeaderboardViewModel2(
    val repository: MultiTypeHolder,
    private val rangeRepository: UserClubRepository,
    val userSettings: UserRepository,
) :
    ViewModel() {
    /**
     * Only read by loadLeaderboard when rangeOnly is true, so it must be assigned before such a
     * load or the lateinit access throws.
     */
    lateinit var challenge: Challenge
    /**
     * Assigned by handleIntent, so loadLeaderboard must not run before handleIntent has completed.
     */
    lateinit var gameMode: GameMode

    /**
     * Sent with every non-challenge scores request. handleIntent overwrites it with the favourite
     * course's result, or with null when none is found, and null makes loadLeaderboard report
     * ERROR_CONFIG_REQUIRED for the course-based modes.
     */
    var config: CounterPanelBinding? = null
    /**
     * handleIntent resets this to false, so a challenge load has to set it after handleIntent
     * returns.
     */
    var rangeOnly = false
    /**
     * When non-null, it replaces the repository's stored location in getLocation.
     */
    var overrideLocation: LeaderboardLocation? = null

    var timePeriod: TimePeriod = TimePeriod.ALL_TIME

    /**
     * Both coroutines run on this dispatcher, which is why every LiveData update below uses
     * postValue instead of setValue.
     */
    private val dispatcher = Dispatchers.IO
    val error: MutableLiveData<LoadState> = MutableLiveData(LoadState.NONE)
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val result: MutableLiveData<Result<GetScoresResult>> = MutableLiveData()

    val specialCourseDetails: MutableLiveData<ResultProvider> = MutableLiveData()

    /**
     * With the default MutableSharedFlow settings there is no replay, so an action emitted while
     * nothing collects channel is dropped.
     */
    val actionFlow = MutableSharedFlow<OpenAssessmentInfoAction>()
    val channel: SharedFlow<OpenAssessmentInfoAction> = actionFlow

    fun getLocation(): LeaderboardLocation {
        return overrideLocation ?: repository.getLeaderboardLocation()
    }

    fun hasActiveFilter(): Boolean {
        val group = repository.getLeaderboardGroup()
        // Example: with group MALE (anything but ALL), an empty birthdate gives true even if a
        // gender is set. With group ALL the result is always false.
        return group != LeaderboardGroup.ALL && (userSettings.userCache.getBirthdate().isNullOrEmpty() || userSettings.userCache.getGenderType() == Gender.NONE)
    }

    fun loadLeaderboard() {
        viewModelScope.launch(dispatcher) {
            loading.postValue(true)
            error.postValue(LoadState.NONE)

            // Read once, so a later change to overrideLocation does not affect a load that is
            // already running.
            val location = getLocation()
            val group = repository.getLeaderboardGroup()
            // Only country and global scores get clubs attached. For any other location the raw
            // result is posted as is.
            val isRangeBased = location is CountryLeaderboardLocation || location is GlobalLeaderboardLocation

            // The request is made before the checks below, so when those checks post an error,
            // this result is discarded.
            val get = if (rangeOnly) {
                val form = ChallengeScoresRequestForm(challenge.id, leaderboardGroup = group, leaderboardLocation = location)
                repository.fetchSettings(form)
            } else {
                val form = LeaderboardScoresRequestForm(gameMode, group, timePeriod, location, config)
                repository.fetchScores(form)
            }

            val isGlobal = location is GlobalLeaderboardLocation
            val inSupportedGlobalMode = gameMode.supportsGlobalLeaderboard

            // Example: a global location with a mode whose supportsGlobalLeaderboard is false
            // yields ERROR_GLOBAL_UNAVAILABLE and posts no result.
            if (!rangeOnly && isGlobal && !inSupportedGlobalMode) {
                error.postValue(LoadState.ERROR_GLOBAL_UNAVAILABLE)
                loading.postValue(false)
            } else if (!rangeOnly && (gameMode == GameMode.VIRTUAL_GOLF || gameMode == GameMode.APPROACH_CHALLENGE || gameMode == GameMode.CLOSEST_TO_PIN || gameMode == GameMode.PRECISION || gameMode == GameMode.DRIVING_CHALLENGE || gameMode == GameMode.ASSESSMENT) && config == null) {
                error.postValue(LoadState.ERROR_CONFIG_REQUIRED)
                loading.postValue(false)
            } else {
                if (!isRangeBased) {
                    result.postValue(get)
                    loading.postValue(false)
                    return@launch
                }

                // Fetched on each load and only after the scores succeed or fail, so a slow club
                // list delays the whole result.
                val getRanges = rangeRepository.fetchUserClubs()

                val mergedResult: Result<GetScoresResult> = run {
                    val failure1 = get.exceptionOrNull()
                    var failure2 = getRanges.exceptionOrNull()

                    // The scores failure is checked first. If the scores load but the clubs fail,
                    // the clubs' exception is posted and no scores are shown.
                    when {
                        failure1 != null -> Result.failure(failure1)
                        failure2 != null -> Result.failure(failure2)
                        else -> {
                            // success. link up the range
                            val scores = get.getOrNull()!!
                            val ranges = getRanges.getOrNull()!!

                            // A score whose rangeId matches no club's internalId is left without a
                            // range. If several clubs match, find takes the first.
                            scores.items.forEach { leaderBoardItem ->
                                ranges.find { it.internalId == leaderBoardItem.rangeId }?.let {
                                    leaderBoardItem.setRange(it)
                                }
                            }

                            // The user's own score is kept apart from items, so it is linked
                            // separately.
                            scores.currentUserScore?.let { leaderBoardItem ->
                                ranges.find { it.internalId == leaderBoardItem.rangeId }?.let {
                                    leaderBoardItem.setRange(it)
                                }
                            }
                            Result.success(scores)
                        }
                    }
                }
                result.postValue(mergedResult)
                loading.postValue(false)
            }
        }
    }

    suspend fun handleIntent(intent: Intent) {
        // A challenge load must therefore set rangeOnly after this call.
        rangeOnly = false

        // The cast throws if the extra is missing, because a null value cannot be cast to the
        // non-null GameMode.
        gameMode = (intent.getSerializableExtra("GameMode") as GameMode)

        // Keyed by the class's simple name rather than a string constant, and it throws in the
        // same way when the extra is missing.
        timePeriod =
            intent.getSerializableExtra(TimePeriod::class.java.simpleName) as TimePeriod

        if (gameMode == GameMode.VIRTUAL_GOLF
            || gameMode == GameMode.APPROACH_CHALLENGE
            || gameMode == GameMode.CLOSEST_TO_PIN
            || gameMode == GameMode.PRECISION
            || gameMode == GameMode.DRIVING_CHALLENGE
            || gameMode == GameMode.ASSESSMENT
        ) {
            // get the default data
            viewModelScope.launch(dispatcher) {
                // Every branch yields null when no favourite id is saved or the id no longer
                // matches a stored row.
                val courseData: ResultProvider? = when (gameMode) {
                    GameMode.VIRTUAL_GOLF -> {

                        val sync = (repository.secondary as CourseStorage)

                        val shared = sync.preferences

                        val courseId =
                            shared.getString("favorite_virtual_golf_course_id", null)

                        val teeId =
                            shared.getString(
                                "favorite_virtual_golf_course_tee_id",
                                null
                            )

                        // Defaults to 0 when no hole type was saved.
                        val holes = shared.getInt("favorite_virtual_course_hole_type", 0)

                        when {
                            courseId == null -> {
                                // please define one
                                null
                            }

                            else -> {
                                // Matched on courseId. The next line copies courseId into id on
                                // the returned object.
                                val course = sync.coursesDao.getVirtualCourses().find { it.courseId == courseId }

                                when {
                                    course == null -> {
                                        null
                                    }

                                    else -> {
                                        course.id = course.courseId
                                        course.tees = sync.coursesDao.getVirtualTees(course.courseId)
                                        // Without a saved tee, the first stored tee is used.
                                        // first() throws if the course has no tees.
                                        course.favTeeId = teeId ?: course.tees.first().id
                                        course.favHoleTypeOrdinal = holes
                                        course
                                    }
                                }
                            }
                        }
                    }

                    GameMode.CLOSEST_TO_PIN -> {
                        val sync = (repository.secondary as CourseStorage)

                        val shared = sync.preferences

                        val courseId =
                            shared.getString("favorite_closest_to_pin_config_id", null)

                        when {
                            courseId == null -> {
                                // please define one
                               null
                            }

                            else -> {
                                sync.coursesDao.getClosestToPinConfigurations().find { it.id == courseId }
                            }
                        }
                    }

                    GameMode.PRECISION -> {
                            repository.getPrecisionSetting()
                    }

                    GameMode.DRIVING_CHALLENGE -> {
                        //get config and tees etc

                        val sync = (repository.secondary as CourseStorage)

                        val shared = sync.preferences

                        val courseId =
                            shared.getString("favorite_driving_challenge_config_id", null)

                        val teeId =
                            shared.getString(
                                "favorite_driving_challenge_config_tee_id",
                                null
                            )

                        when {
                            courseId == null -> {
                                // please define one
                                null
                            }

                            else -> {
                                val course = sync.coursesDao.getDrivingChallengeConfigurations().find { it.id == courseId }

                                when {
                                    course == null -> {
                                        null
                                    }

                                    else -> {
                                        course.teeId = teeId
                                        course.tees = sync.coursesDao.getVirtualTees(course.id)
                                        // The !! requires a stored course whose configId equals
                                        // this configuration's id. Without one, a
                                        // NullPointerException ends this coroutine.
                                        course.config =
                                            sync.coursesDao.getDrivingChallengeCourses().find { it.configId == course.id }!!
                                        course
                                    }
                                }
                            }
                        }
                    }

                    GameMode.ASSESSMENT -> {
                        //get config and tees etc

                        val sync = (repository.secondary as CourseStorage)

                        val shared = sync.preferences

                        val courseId =
                            shared.getString("favorite_assessment_config_id", null)

                        val teeId =
                            shared.getString(
                                "favorite_assessment_tee_id",
                                null
                            )

                        when {
                            courseId == null -> {
                                // please define one
                                null
                            }

                            else -> {
                                val course = sync.coursesDao.getAssessmentConfigurations().find { it.id == courseId }

                                when {
                                    course == null -> {
                                        null
                                    }

                                    else -> {
                                        course.teeId = teeId
                                        course.tees = sync.coursesDao.getVirtualTees(course.id)
                                        // Filled from the driving challenge course list, matched
                                        // on configId in the same way as the branch above, and
                                        // with the same !! requirement.
                                        course.config =
                                            sync.coursesDao.getDrivingChallengeCourses().find { it.configId == course.id }!!
                                        course
                                    }
                                }
                            }
                        }
                    }

                    GameMode.APPROACH_CHALLENGE -> {
                        val sync = (repository.secondary as CourseStorage)

                        val shared = sync.preferences

                        val courseId =
                            shared.getString("favorite_approach_shot_course_id", null)

                        when {
                            courseId == null -> {
                                // please define one
                                null
                            }

                            else -> {
                                // look up the favourite approach course by its id
                                val dao = sync.coursesDao
                                // One placeholder, bound to the saved id on the next line.
                                val statement = RoomSQLiteQuery.acquire("SELECT * FROM approach_shot_courses WHERE id = ?", 1)
                                statement.bindString(1, courseId)
                                dao.database.assertNotSuspendingTransaction()
                                val cursor = DBUtil.query(dao.database, statement, false, null)
                                try {
                                    val idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                                    val nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                                    val locationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "location")
                                    // Only the first row is read. An empty cursor gives null, and
                                    // a null location column stays null instead of being read as a
                                    // string.
                                    if (cursor.moveToFirst()) {
                                        ApproachShotCourse(
                                            cursor.getString(idColumn),
                                            cursor.getString(nameColumn),
                                            if (cursor.isNull(locationColumn)) null else cursor.getString(locationColumn)
                                        )
                                    } else {
                                        null
                                    }
                                } finally {
                                    cursor.close()
                                    statement.release()
                                }
                            }
                        }
                    }

                    else -> {
                        Log.e("TAG", "getSpecialCourseDetails: invalid gameMode: $gameMode")
                        null
                    }
                }

                // this will be null if nothing was found locally.
                if (courseData != null) {
                    // Skipped on null, so observers keep whatever course details were posted
                    // before.
                    specialCourseDetails.postValue(courseData)
                }

                // Overwrites any earlier config, including with null.
                config = courseData?.getResult()
            }.join()
        }

        // The cast accepts a missing extra and leaves overrideLocation null.
        overrideLocation =
            intent.getParcelableExtra<Parcelable>("override_location") as LeaderboardLocation?

        if (gameMode.supportsGlobalLeaderboard == false) {
            // Also true when overrideLocation is null, so modes without global support always end
            // up trying to use a range location.
            if (overrideLocation !is RangeLeaderboardLocation) {
                // Zero means no favourite range, so the first club is used. An empty club list
                // or a failed fetch leaves overrideLocation as it came from the
                // intent.
                if (userSettings.getFavoriteRangeId() == 0) {
                    // fetch the first and default it
                    rangeRepository.fetchUserClubs().getOrNull()?.firstOrNull()?.let {
                        overrideLocation = it.toRangeLeaderboardLocation()
                    }
                } else {
                    // Any failure from getClubById or a missing club leaves overrideLocation
                    // unchanged.
                    rangeRepository.getClubById((userSettings.getFavoriteRangeId())).getOrNull()?.let {
                        overrideLocation = it.toRangeLeaderboardLocation()
                    }
                }
            }
        }
    }
}
