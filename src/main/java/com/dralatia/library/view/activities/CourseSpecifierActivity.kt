/*
 * Lets the user pick a course or setting for the game mode passed in the "GameMode" intent extra,
 * then returns a result to the caller. onCreate takes one branch per mode. Most modes run a
 * CourseQueryTask on the course repository's executor that fills a MutableLiveData, observed
 * through an ObserverAdapter wrapping a CourseSetupObserver. Virtual golf instead observes the
 * repository's courses flow, and precision fills the list directly with a ScoreAdapter. The
 * observers and click handlers are handed this activity, and setupCourseList, updateActionButton
 * and saveFavoriteCourse are public for them. The caller gets RESULT_OK from the header action
 * button or RESULT_CANCELED on back.
 */
package com.dralatia.library.view.activities

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ParentModel
import app.preview.PreviewOwner
import app.clubs.ui.HiltBaseActivity as BaseActivity
import app.clubs.ui.CourseSelectionHandler
import app.clubs.ui.CourseListCallback as CourseSetupObserver
import app.clubs.ui.ObserverAdapter
import app.clubs.ui.ActionButtonState as ShuttleSelectorLayout
import app.config.sync.CourseStorage
import app.leaderboard.CourseRowClickListener as RegistryHolder
import app.course.CourseQueryTask
import app.course.coursesFlow
import app.leaderboard.ExpandableCourseAdapter as CourseAdapter
import app.ui4.ScoreAdapter
import app.leaderboard.ToggleViewHolder
import app.dralatia.mappers.PrecisionSetting as HoleCount
import app.dralatia.mappers.HoleCount as HoleType
import kotlinx.coroutines.flow.map
import app.wifi.putValue as saveInt
import app.wifi.putValue as saveString
import com.dralatia.library.R
import com.dralatia.library.databinding.CourseSpecifierBinding
import com.dralatia.library.enums.GameMode
import app.model.DefaultItemList as DrivingChallengeConfiguration
import app.model.TitledItems
import app.model.VirtualCourse
import dagger.hilt.android.AndroidEntryPoint
import leaderboard2.ChallengeSetupViewModel

@AndroidEntryPoint
class CourseSpecifierActivity : BaseActivity() {

    /**
     * Scoped to this activity by viewModels(), and the source of the course and settings
     * repositories used in every branch below.
     */
    val challengeSetupViewModel: ChallengeSetupViewModel by viewModels()

    /**
     * Stays null until onCreate inflates the layout, and setupCourseList and updateActionButton
     * return early while it is null.
     */
    var binding: CourseSpecifierBinding? = null

    /**
     * Set in onCreate from the intent, so calling indexOfCourse before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameMode: GameMode

    /** The virtual golf course picked, and its holes (the hole-type switch's pick; holeType as the tee rows read it). */
    @JvmField var virtualCourse: VirtualCourse? = null
    /**
     * Starts at FULL_18 until something assigns it, and holeType below reads it without allowing
     * writes.
     */
    @JvmField var selectedSort: HoleType = HoleType.FULL_18
    val holeType: HoleType get() = selectedSort

    fun getViewModel() = challengeSetupViewModel

    /**
     * Returns -1 for a null or empty id and for any mode other than driving challenge or virtual
     * golf. Otherwise each item is cast to the mode's type, so a list of the other type throws
     * ClassCastException. Example: in driving challenge with ids ["x", "y"] and courseId "y", the
     * result is 1, and "z" gives -1, the value setupCourseList treats as no preselection.
     */
    fun indexOfCourse(courses: List<TitledItems<*>>, courseId: String?): Int {
        return if (courseId.isNullOrEmpty())
            -1
        else when (gameMode) {
            GameMode.DRIVING_CHALLENGE -> courses.indexOfFirst { (it as DrivingChallengeConfiguration).id == courseId }
            GameMode.VIRTUAL_GOLF -> courses.indexOfFirst { (it as VirtualCourse).courseId == courseId }
            else -> -1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Raw resource id literals are passed as the enter and exit animations for opening this
        // screen.
        overridePendingTransition(2130772028, 2130772020)

        val courseSpecifierBinding = CourseSpecifierBinding.inflate(layoutInflater)
        setContentView(courseSpecifierBinding.root)
        binding = courseSpecifierBinding

        // Throws if the extra is missing or is not a GameMode.
        gameMode = intent.getSerializableExtra("GameMode") as GameMode

        showTitle(getString(gameMode.nameResId).uppercase())

        binding?.let { it.header.backButton.setImageResource(2131231261) }

        when(gameMode) {

            GameMode.CLOSEST_TO_PIN -> {

                binding?.let { it.title.text = getString(2132018569) }

                // The closest-to-pin, approach, assessment and driving branches differ only in
                // their title and in the integers given to CourseQueryTask and
                // CourseSetupObserver. The query runs on the repository's executor, and its list
                // reaches the observer through courses only while this activity's lifecycle is
                // active.
                val courseRepository = challengeSetupViewModel.courseRepository
                val courses = MutableLiveData<List<TitledItems<*>>>()
                courseRepository.executor.execute(CourseQueryTask(courses, courseRepository, 2))
                courses.observe(this, ObserverAdapter(3, CourseSetupObserver(this, 1)))

            }

            GameMode.APPROACH_CHALLENGE -> {

                val courseRepository = challengeSetupViewModel.courseRepository
                val courses = MutableLiveData<List<TitledItems<*>>>()
                courseRepository.executor.execute(CourseQueryTask(courses, courseRepository, 3))
                courses.observe(this, ObserverAdapter(3, CourseSetupObserver(this, 4)))
            }

            GameMode.VIRTUAL_GOLF -> {

                // The header action button stays hidden until a later updateActionButton call
                // shows it.
                updateActionButton(ShuttleSelectorLayout.DISABLED)

                val viewModel = challengeSetupViewModel
                val coursesFlow = viewModel.courseRepository.coursesFlow
                // Decommissioned courses are dropped before the observer sees the list, and
                // asLiveData collects the flow only while the LiveData has an active observer.
                coursesFlow.map { courses -> courses.filterNot { it.decommissioned } }
                    .asLiveData(viewModel.viewModelScope.coroutineContext)
                    .observe(this, ObserverAdapter(3, CourseSetupObserver(this, 3)))

            }

            GameMode.PRECISION -> {

                binding?.let { it.title.text = getString(R.string.challenge_settings) }

                binding?.let {
                    val llm = LinearLayoutManager(this)
                    with(it.recyclerView) {
                        layoutManager = llm
                        // The stored precision setting marks the current choice, and the list
                        // offers every HoleCount value in declaration order.
                        val favoriteHoleCount = challengeSetupViewModel.settingsRepository.getPrecisionSetting()
                        val adapter = ScoreAdapter(favoriteHoleCount, CourseSelectionHandler(this@CourseSpecifierActivity, 0))
                        adapter.submitList(HoleCount.values().asList())
                        this.adapter = adapter
                    }
                }

            }

            GameMode.ASSESSMENT -> {

                val courseRepository = challengeSetupViewModel.courseRepository
                val courses = MutableLiveData<List<TitledItems<*>>>()
                courseRepository.executor.execute(CourseQueryTask(courses, courseRepository, 0))
                courses.observe(this, ObserverAdapter(3, CourseSetupObserver(this, 0)))

            }

            GameMode.DRIVING_CHALLENGE -> {

                val courseRepository = challengeSetupViewModel.courseRepository
                val courses = MutableLiveData<List<TitledItems<*>>>()
                courseRepository.executor.execute(CourseQueryTask(courses, courseRepository, 1))
                courses.observe(this, ObserverAdapter(3, CourseSetupObserver(this, 2)))

            }
            else -> {
                // Any other mode is only logged, leaving the header with no list.
                Log.e(logTag, "Invalid Game Mode")
            }
        }
    }

    /**
     * Builds the course list from courses and can preselect one entry, with courseIndex -1 meaning
     * none. Any other index must be inside courses or the lookup throws.
     */
    fun setupCourseList(courseIndex: Int, courses: List<TitledItems<*>>) {

        val currentBinding = binding ?: return

        val llm = LinearLayoutManager(this)
        with(currentBinding.recyclerView) {
            layoutManager = llm
            itemAnimator = DefaultItemAnimator()
        }

        // The adapter and its click listener get the same courses list, so an index one of them
        // reports matches the other.
        val adapter = CourseAdapter(this, courses, PreviewOwner(this)).apply {
            onItemClickListener = RegistryHolder(this, courses, this@CourseSpecifierActivity)
        }

        // Preselect the given course and expand its entry.
        if (courseIndex != -1) {
            adapter.selectedIndex = courseIndex
            adapter.select(courseIndex)
            val courseItem = adapter.courses[courseIndex]
            val parentModel = ParentModel(courseItem)
            // Finds the entry by equality with a new ParentModel. If no entry matches, the course
            // stays selected but is not expanded.
            val parentIndex = adapter.parentItemList.indexOf(parentModel)
            if (parentIndex != -1) {
                val parent = adapter.parentItemList[parentIndex]
                // Marks any already laid-out row holders expanded before toggleItem runs for the
                // same position.
                expandItemViews(adapter, parentIndex)
                adapter.toggleItem(parent, parentIndex,false)
            }
        }

        // The adapter is attached only after preselection.
        currentBinding.recyclerView.adapter = adapter

    }


    /**
     * For each RecyclerView the adapter keeps, looks up the holder at position. Rows not yet laid
     * out give null and are skipped, and only holders not already expanded are changed.
     */
    private fun expandItemViews(courseAdapter: CourseAdapter, position: Int) {

        val recyclerViewList = courseAdapter.recyclerViews
        for (recyclerView in recyclerViewList) {
            val viewHolderAtPosition = recyclerView.findViewHolderForAdapterPosition(position) as ToggleViewHolder?
            if (viewHolderAtPosition != null && !viewHolderAtPosition.expanded)
                viewHolderAtPosition.expanded = true
        }
    }

    /**
     * DISABLED hides the button. STARTED and SUCCEEDED show it with the alpha carried by the
     * state's fontSize, and only SUCCEEDED adds the click listener. That listener stays in place
     * if STARTED is applied afterwards.
     */
    fun updateActionButton(state: ShuttleSelectorLayout) {
        val currentBinding = binding ?: return
        val action: View = currentBinding.header.actionButton
        when (state) {
            ShuttleSelectorLayout.DISABLED -> {
                action.visibility = View.GONE
            }
            ShuttleSelectorLayout.STARTED -> {
                action.visibility = View.VISIBLE
                action.alpha = state.fontSize
            }
            ShuttleSelectorLayout.SUCCEEDED -> {
                action.visibility = View.VISIBLE
                action.alpha = state.fontSize
                action.setOnClickListener { finishWithResult() }
            }
        }
    }

    fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
        // Called after finish() so the exit uses these animations rather than the defaults.
        overridePendingTransition(2130772020, 2130772021)
    }


    /**
     * Writes the favorite onto course itself and then into preferences. A null teeBoxId keeps the
     * course's earlier favTeeId, and that earlier value is what gets saved. The hole type is saved
     * as its ordinal, so reordering the enum changes what saved values mean. The storage cast
     * throws if the settings storage is not a CourseStorage.
     */
    fun saveFavoriteCourse(course: VirtualCourse, holeType: HoleType, teeBoxId: String?) {
        val viewModel = challengeSetupViewModel
        course.apply {
            teeBoxId?.let {
                favTeeId = it
            }
            favHoleTypeOrdinal = holeType.ordinal
        }
        val storage = viewModel.settingsRepository.storage as CourseStorage
        val preferences = storage.preferences
        preferences.saveString("favorite_virtual_golf_course_id", course.courseId)
        preferences.saveString("favorite_virtual_golf_course_tee_id", course.favTeeId)
        preferences.saveInt("favorite_virtual_course_hole_type", course.favHoleTypeOrdinal)
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed() finishes the activity, so it reaches the
        // caller.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, not only when the activity finishes.
        overridePendingTransition(2130772020, 2130772021)
    }

}
