/*
 * Runs the form for adding a new club or, when the launching intent carries a "Club" extra,
 * editing that club's nickname. onCreate lets injectOnCreate call the superclass onCreate first,
 * then builds the ScoreFormatter binding by looking up each required child view by hand. Only
 * after that does it fetch ClubsViewModel, wire the toolbar, the ViewFlipper steps and the
 * nickname field, and observe two liveData streams built from the view model. The section and
 * submit helpers all read binding and do nothing while it is null, and onBackPressed walks the
 * flipper back before letting the activity close.
 */
package com.dralatia.library.view.activities

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.RecyclerView
import app.wifi.ScoreFormatter
import app.feature.stats.ClubsLoader
import app.feature.stats.ClubsQueryCollector
import app.feature.stats.ClubsViewModel
import com.google.android.material.button.MaterialButton
import com.dralatia.library.R
import com.dralatia.library.service.api.stats.models.ClubCategory
import com.dralatia.library.service.api.stats.models.ClubType
import com.dralatia.library.view.model.Club
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.events3.ScreenActionEvent
import app.clubs.ui.IconTitleRowBinding as RegistryHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.clubs.ui.ActivityInitListener as ActivityInjector
import app.clubs.ui.AddClubClickListener
import app.clubs.ui.AddClubResultHandler
import app.clubs.ui.AddClubClickListener2 as AddClubSectionClickListener
import app.clubs.ui.BaseActivity
import app.clubs.ui.ObserverAdapter
import app.clubs.ui.NicknameTextWatcher
import widgets.LabelBinding
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import kotlin.coroutines.EmptyCoroutineContext
import java.util.Locale

class AddClubActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /**
     * Assigned in onCreate right after setContentView; each binding helper goes through ?. so
     * calls made before then do nothing.
     */
    var binding: ScoreFormatter? = null

    /**
     * Set in onCreate after the binding is built; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ClubsViewModel

    var selectedType: ClubType? = null
    var selectedCategory: ClubCategory? = null
    var clubNickname: String? = null

    /**
     * When true, a back press jumps the flipper straight to its first child instead of stepping
     * back one child.
     */
    var inSecondStep: Boolean = false
    /**
     * Becomes true only in onCreate, when an existing club was passed in the intent.
     */
    var editing: Boolean = false

    var clubs: List<Club>? = null
    var editingClub: Club? = null

    init {
        // The listener is registered at construction and fires when the context becomes available
        // during the superclass onCreate.
        addOnContextAvailableListener(
            ActivityInjector(this, 0)
        )
    }

    fun setIconVisibility(
        visibility1: Boolean,
        visibility2: Boolean
    ) {
        // visibility1 drives the toolbar's leading image and visibility2 its trailing image;
        // hidden icons use GONE, so they take no space.
        this.binding?.let { activityForm ->
            val toolbar = activityForm.toolbar as RegistryHolder
            (toolbar.leadingView as AppCompatImageView).visibility = if (visibility1)
                View.VISIBLE else View.GONE
            (toolbar.trailingIcon as AppCompatImageView).visibility = if (visibility2)
                View.VISIBLE else View.GONE
        }
    }

    fun setFirstSectionActivated(activated: Boolean) {
        // One flag both activates the type row and the category row and shows both error labels,
        // so these can only change together.
        this.binding?.let { activityForm ->
            val visibility = if (activated) View.VISIBLE else View.GONE
            (activityForm.typeRow as RelativeLayout).isActivated = activated
            ((activityForm.typeErrorLabel as LabelBinding).label as TextView).visibility = visibility
            ((activityForm.ratingLabel as RegistryHolder).leadingView as ConstraintLayout).isActivated = activated
            ((activityForm.categoryErrorLabel as LabelBinding).label as TextView).visibility = visibility
        }
    }

    fun setSecondSectionActivated(activated: Boolean) {
        // Same pattern for the nickname frame and its error label.
        this.binding?.let { activityForm ->
            (activityForm.nicknameFrame as FrameLayout).isActivated = activated
            ((activityForm.nicknameErrorLabel as LabelBinding).label as TextView).visibility =
                if (activated) View.VISIBLE else View.GONE
        }
    }

    fun updateSubmitButton() {
        // The <= ' ' test strips spaces and control characters at both ends, so "  Driver " counts
        // as "Driver" and a spaces-only nickname counts as empty.
        val title = (binding?.footSuffix as EditText?)?.text.toString()
            .trim { it <= ' ' }
        // The button is shown as activated while the form is still incomplete
        val activated = selectedType == null ||
                selectedCategory == null ||
                title.isEmpty()
        (binding?.boldTypeface as MaterialButton?)?.isActivated = activated
    }

    fun containsClub(club: Club): Boolean {
        // A null clubs list means no match. Only the second, fourth and fifth components of each
        // Club are compared, so clubs that differ only in other components still match. The return
        // inside the inline forEach exits containsClub at the first match.
        clubs?.let {
            it.forEach { (_, typeId, _, displayName, nickname) ->
                if (
                    typeId == club.typeId &&
                    displayName == club.displayName &&
                    nickname == club.nickname
                ) {
                    return true
                }
            }
        }
        return false
    }

    @Volatile
    var componentManager: ActivityComponentManager? = null

    /**
     * Delegates to componentManager(), so the first call here also creates the manager.
     */
    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    // Lazily creates the component manager with double-checked locking
    fun componentManager(): ActivityComponentManager {
        // The volatile field is read once; only when it is still null does the method take the
        // lock and check again, so concurrent first calls create a single manager.
        val manager = componentManager
        return if (manager != null) manager
        else {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this as Activity)
                }
            }
            componentManager!!
        }
    }

    /**
     * Initialized during construction after the init block; that block only registers a listener,
     * so lock exists before componentManager() can run.
     */
    val lock = Any()
    var initialized = false
    var tracker: SavedStateHandleHolder? = null

    fun injectOnCreate(savedInstanceState: Bundle?) {
        // Runs first because the superclass onCreate dispatches the context-available listener
        // registered in init.
        super.onCreate(savedInstanceState)
        val application = application

        // tracker is only assigned when the application implements GeneratedComponentManager. Later uses go through ?.
        // and cope with null.
        if (application is GeneratedComponentManager<*>) {
            tracker = componentManager().savedStateHandleHolder
            if (tracker!!.isInvalid) {
                tracker!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onBackPressed() {
        this.binding?.let { activityForm ->
            val flipper = activityForm.regularTypeface as ViewFlipper
            // Example: with displayedChild 2 and inSecondStep false, one press shows child 1 and
            // leaves the icons alone. A second press shows child 0, which hides the leading icon
            // and shows the trailing one. At child 0, or with no binding, the activity's own back
            // handling runs.
            if (flipper.displayedChild > 0) {
                // Back steps slide in from the left; the forward pair is restored afterwards, so
                // the next forward move slides the usual way.
                flipper.setInAnimation(flipper.context, R.anim.slide_in_left)
                flipper.setOutAnimation(flipper.context, R.anim.slide_out_right)
                // From the second step, the flipper returns straight to the first child and clears
                // the flag, skipping any children in between.
                if (inSecondStep) {
                    inSecondStep = false
                    flipper.displayedChild = 0
                } else {
                    flipper.showPrevious()
                }
                flipper.setInAnimation(flipper.context, R.anim.slide_in_right)
                flipper.setOutAnimation(flipper.context, R.anim.slide_out_left)
                if (flipper.displayedChild == 0) {
                    setIconVisibility(false, true)
                }
                // Returning here consumes the press, so the activity stays open while any later
                // step is shown.
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Comes before any view work because it calls the superclass onCreate.
        injectOnCreate(savedInstanceState)

        // The screen enters by sliding up over a still previous screen; onPause plays the matching
        // slide-down exit.
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay)

        val view = LayoutInflater.from(this).inflate(2131558428, null, false)

        // Builds the exception with the resource name of the missing ID, so the message names the
        // view.
        fun missingView(root: View, id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Lookups whose result is discarded still throw when the view is absent, so the layout
        // must contain every one of these IDs.
        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362136) ?: throw missingView(view, 2131362136)
        val categoryErrorText = ViewBindings.findChildViewById<TextView>(view, 2131362151) ?: throw missingView(view, 2131362151)
        val categoryErrorLabel = LabelBinding(28, categoryErrorText)
        ViewBindings.findChildViewById<TextView>(view, 2131362155) ?: throw missingView(view, 2131362155)
        val typeRow = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362156) ?: throw missingView(view, 2131362156)
        val categoryList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362147) ?: throw missingView(view, 2131362147)
        val nicknameEdit = ViewBindings.findChildViewById<EditText>(view, 2131362157) ?: throw missingView(view, 2131362157)
        val nicknameFrame = ViewBindings.findChildViewById<FrameLayout>(view, 2131362158) ?: throw missingView(view, 2131362158)
        ViewBindings.findChildViewById<CardView>(view, 2131362159) ?: throw missingView(view, 2131362159)
        val nicknameErrorText = ViewBindings.findChildViewById<TextView>(view, 2131362160) ?: throw missingView(view, 2131362160)
        val nicknameErrorLabel = LabelBinding(28, nicknameErrorText)
        ViewBindings.findChildViewById<TextView>(view, 2131362161) ?: throw missingView(view, 2131362161)
        val typeErrorText = ViewBindings.findChildViewById<TextView>(view, 2131362166) ?: throw missingView(view, 2131362166)
        val typeErrorLabel = LabelBinding(28, typeErrorText)
        val typeList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362150) ?: throw missingView(view, 2131362150)
        ViewBindings.findChildViewById<TextView>(view, 2131362167) ?: throw missingView(view, 2131362167)
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar) ?: throw missingView(view, R.id.toolbar)
        val toolbarBinding = RegistryHolder.bindImageTextViews(toolbarView)
        val typeTitle = ViewBindings.findChildViewById<TextView>(view, 2131362618) ?: throw missingView(view, 2131362618)
        val typeSection = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362619) ?: throw missingView(view, 2131362619)
        ViewBindings.findChildViewById<CardView>(view, 2131362912) ?: throw missingView(view, 2131362912)
        val categoryRowView = ViewBindings.findChildViewById<View>(view, 2131362913) ?: throw missingView(view, 2131362913)
        val categoryRowLayout = categoryRowView as ConstraintLayout
        // These three IDs are searched inside the category row, not the whole layout, so they must
        // be its descendants.
        ViewBindings.findChildViewById<AppCompatImageView>(categoryRowView, 2131362136)
            ?: throw missingView(categoryRowView, 2131362136)
        val categoryIcon = ViewBindings.findChildViewById<AppCompatImageView>(categoryRowView, 2131362500)
            ?: throw missingView(categoryRowView, 2131362500)
        val categoryText = ViewBindings.findChildViewById<TextView>(categoryRowView, 2131363096)
            ?: throw missingView(categoryRowView, 2131363096)
        val categoryRow = RegistryHolder(categoryRowLayout, categoryRowLayout, categoryIcon, categoryText, 10)
        ViewBindings.findChildViewById<CardView>(view, 2131362914) ?: throw missingView(view, 2131362914)
        val submitButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362917) ?: throw missingView(view, 2131362917)
        val stepFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, 2131363225) ?: throw missingView(view, 2131363225)
        val root = view as RelativeLayout
        // Reached only once every lookup above has succeeded; a missing view throws before
        // setContentView.
        val newBinding = ScoreFormatter(
            root, categoryErrorLabel, typeRow, categoryList,
            nicknameEdit, nicknameFrame, nicknameErrorLabel, typeErrorLabel, typeList, toolbarBinding,
            typeTitle, typeSection, categoryRow, submitButton, stepFlipper,
            1
        )

        setContentView(root)
        this.binding = newBinding
        // Obtained through the Hilt factory from defaultViewModelProviderFactory, and only after
        // the binding is stored.
        viewModel = ViewModelProvider(this).get(ClubsViewModel::class.java)

        this.binding?.let { activityForm ->

            (activityForm.boldTypeface as MaterialButton).isActivated = true
            val toolbar = activityForm.toolbar as RegistryHolder

            (toolbar.leadingView as AppCompatImageView).setOnClickListener(AddClubClickListener(this, 0))

            // The delete image shares AddClubClickListener with the leading image; the 1 and 0
            // passed in tell the two apart.
            val deleteIcon = toolbar.trailingIcon as AppCompatImageView
            deleteIcon.setImageResource(R.drawable.ic_delete_clubs)
            deleteIcon.setOnClickListener(AddClubClickListener(this, 1))
            // Net effect: the leading icon is hidden and the trailing delete icon is visible.
            setIconVisibility(false, false)
            deleteIcon.visibility = View.VISIBLE

            val parentLayout = activityForm.host as RelativeLayout
            val context = parentLayout.context
            val flipper = activityForm.regularTypeface as ViewFlipper
            // Forward animations are the default; onBackPressed swaps in the reverse pair only for
            // the duration of a back step.
            flipper.setInAnimation(context, R.anim.slide_in_right)
            flipper.setOutAnimation(parentLayout.context, R.anim.slide_out_left)

            // The filters are set before any setText, so they also cut the prefilled text in edit
            // mode: a stored 60-character nickname shows only its first 50 characters.
            val maxLimitInputFilter = InputFilter.LengthFilter(50)
            val nicknameInput = activityForm.footSuffix as EditText
            nicknameInput.filters = arrayOf<InputFilter>(maxLimitInputFilter)

            // A missing extra leaves editingClub null, which selects add mode below.
            editingClub = intent.getParcelableExtra("Club")

            val instructions = activityForm.ratingLabel as RegistryHolder
            val headerTextView = toolbar.titleView as TextView

            if (editingClub == null) {
                viewModel.tracker.track(ScreenActionEvent(21))
                val titleText = getString(R.string.add_new_club_title)
                headerTextView.text = titleText.uppercase(
                    Locale.ROOT
                )
                (instructions.titleView as TextView).setText(R.string.select_club_category)
                (activityForm.typeTitle as TextView).setText(R.string.select_club_type)
                (instructions.trailingIcon as AppCompatImageView).visibility = (View.GONE)
            } else {
                viewModel.tracker.track(ScreenActionEvent(23))
                editing = true
                val titleText = getString(R.string.edit_club)
                headerTextView.text = titleText.uppercase(
                    Locale.ROOT
                )
                (activityForm.typeSection as RelativeLayout).visibility = View.GONE
                // Edit mode hides the type section and pre-selects the club's own type, so only
                // the nickname can change; absent values fall back to "" and 0.
                val clubNickname = editingClub?.nickname ?: ""
                // Runs before NicknameTextWatcher is attached at the end of this block, so
                // prefilling does not trigger the watcher.
                nicknameInput.setText(clubNickname)
                val typeId = editingClub?.typeId ?: ""
                val displayName = editingClub?.displayName ?: ""
                val displayOrder = editingClub?.displayOrder ?: 0
                // ClubType takes displayOrder first, then typeId and displayName.
                this.selectedType = ClubType(
                    displayOrder, typeId, displayName
                )
                this.clubNickname = editingClub?.nickname ?: ""
            }
            (instructions.leadingView as ConstraintLayout).setOnClickListener(
                AddClubSectionClickListener(this, activityForm, 0)
            )
            val i = 1
            // The same listener class serves the instructions row (case 0) and the type row (case
            // 1), each with the same binding.
            val addClubListener = AddClubSectionClickListener(this, activityForm, i)
            (activityForm.typeRow as RelativeLayout).setOnClickListener(addClubListener)

            val inputWatcher = NicknameTextWatcher(this)
            nicknameInput.addTextChangedListener(inputWatcher)
        }

        // Each liveData block starts when its observer becomes active under this activity's
        // lifecycle; results go to AddClubResultHandler cases 1 and 2.
        val clubsState = liveData(EmptyCoroutineContext, block = ClubsQueryCollector(viewModel))

        val clubsObserver = AddClubResultHandler(this, 1)
        clubsState.observe(this, ObserverAdapter(0, clubsObserver))

        val clubsState2 = liveData(EmptyCoroutineContext, block = ClubsLoader(viewModel))

        val clubsObserver2 = AddClubResultHandler(this, 2)
        clubsState2.observe(this, ObserverAdapter(0, clubsObserver2))
    }

    override fun onDestroy() {
        super.onDestroy()
        tracker?.clear()
    }

    companion object {
        /** Read by AddClubClickListener before either of its actions; nothing else uses it. */
        const val DEFAULT_FLAG = 0
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, not only on finish, and pairs the slide-down exit with the slide-up
        // entry set in onCreate.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down)
    }
}
