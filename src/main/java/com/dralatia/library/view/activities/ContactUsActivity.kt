/*
 * Builds a support contact form. onCreate inflates the layout, checks that every required child
 * exists and collects them into an ApproachData holder. It then gets an AccountViewModel through
 * Hilt's activity factory and attaches listeners to the name, email and message fields, the submit
 * button, the toolbar action and a bottom panel. Field checks go through the three validate
 * methods, which either return a result silently or also write an error onto the matching
 * TextInputLayout. A status load runs as LiveData observed by this activity while progress is
 * shown. initOnCreate must run before anything asks for a ViewModel, and onDestroy releases the
 * holder it stores.
 */
package com.dralatia.library.view.activities

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.databinding.ActivityContactUsBinding as ApproachData
import app.ui7.DialogHelper
import app.events3.ScreenActionEvent
import toolbar.ToolbarBinding
import app.model.SupportTopic
import com.dralatia.library.view.activities.ContactUsInjector as ActivityInjector
import app.clubs.ui.BaseActivity
import app.clubs.ui.ContactEditorActionListener
import app.clubs.ui.ContactUsClickListener
import app.clubs.ui.ContactUsFinishAction
import app.clubs.ui.ContactUsResultHandler
import com.dralatia.library.view.activities.ContactUsSubmitListener as DispatchingClickListener
import app.clubs.ui.FieldValidationWatcher
import com.dralatia.library.view.activities.ContactUsTopicFocus as FocusChangeHandler
import com.dralatia.library.view.activities.ResultObserver as FunctionObserver
import com.dralatia.library.view.activities.ContactUsFieldFocus as InputFocusListener
import app.auth.AccountViewModel
import com.dralatia.library.view.activities.ContactStatusLoader
import com.dralatia.library.view.activities.ContactUsPanelInit as DeferredInit
import kotlin.coroutines.EmptyCoroutineContext
import app.account3.currentEmail
import java.util.concurrent.atomic.AtomicBoolean

class ContactUsActivity : BaseActivity(), GeneratedComponentManager<Any> {
    /**
     * Set in initOnCreate only when the application is a Hilt component manager, so otherwise it
     * stays null; onDestroy clears it with a null-safe call.
     */
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun generatedComponent(): Any {
        return this.componentManager().generatedComponent()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        /**
         * Slides the bottom panel away only while it is still marked visible, so repeated calls do
         * not restart the animation; toggleKeyboard(false) runs in every case.
         */
        @JvmStatic
        fun restoreBottomView(activity: ContactUsActivity) {
            if (activity.bottomVisible) {
                activity.hideBottomView(animate = true)
            }
            activity.toggleKeyboard(false)
        }

    }

    var binding: ApproachData? = null
    lateinit var viewModel: AccountViewModel
    /**
     * Kept in step with the layouts array built in onCreate: index 0 is the name field, 1 the
     * email field, 2 the message field. The listeners are built with these indices, so the order
     * must not change.
     */
    lateinit var inputsEditTexts: Array<TextInputEditText>
    var bottomView: RelativeLayout? = null

    var statusText: TextView? = null

    @Volatile
    var activityComponentManager: ActivityComponentManager? = null
    val componentManagerLock = Any()
    var injected = false
    var extraState: SupportTopic? = null

    var isReady: Boolean = false
    var isRetained: Boolean = false
    var isPaused = false
    var isValidated = false

    /** Taken by the first tap that opens the FAQ, so a double tap opens it once. */
    @JvmField
    val navigationLock = AtomicBoolean(false)

    fun showLoading(show: Boolean) = setProgressShown(show)

    init {
        addOnContextAvailableListener(ActivityInjector(this, 5))
    }

    /**
     * Starts true. hideBottomView(true) sets it false and hideBottomView(false) sets it true, so
     * it records the last requested position, not the progress of the animation.
     */
    var bottomVisible: Boolean = true

    // ── Lifecycle ────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: it runs the superclass onCreate and prepares the saved-state holder
        // before the ViewModel provider below reads the creation extras.
        initOnCreate(savedInstanceState)

        val view = LayoutInflater.from(this).inflate(2131558433, null, false)

        // Fails the same way a generated view binding does when a required child is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // This child and the ones at the other unassigned lookups are only checked for presence
        // and not kept; a missing one still aborts onCreate through missingView.
        ViewBindings.findChildViewById<LinearLayout>(view, 2131362067) ?: missingView(2131362067)
        val footerActionText = ViewBindings.findChildViewById<TextView>(view, 2131362144) ?: missingView(2131362144)
        val headerActionText = ViewBindings.findChildViewById<TextView>(view, 2131362347) ?: missingView(2131362347)
        val toolbarView = ViewBindings.findChildViewById<View>(view, 2131362454) ?: missingView(2131362454)
        val toolbar = ToolbarBinding.bind(toolbarView)
        val messageInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362519) ?: missingView(2131362519)
        val emailInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362520) ?: missingView(2131362520)
        val messageLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362522) ?: missingView(2131362522)
        val emailLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362523) ?: missingView(2131362523)
        val nameLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362524) ?: missingView(2131362524)
        val nameInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362527) ?: missingView(2131362527)
        ViewBindings.findChildViewById<TextView>(view, 2131362669) ?: missingView(2131362669)
        ViewBindings.findChildViewById<ScrollView>(view, 2131362929) ?: missingView(2131362929)
        val submitButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131363056) ?: missingView(2131363056)
        val headerTitle = ViewBindings.findChildViewById<TextView>(view, 2131363127) ?: missingView(2131363127)
        val statusView = ViewBindings.findChildViewById<TextView>(view, 2131363150) ?: missingView(2131363150)
        val actionLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131363151) ?: missingView(2131363151)
        val divider = ViewBindings.findChildViewById<View>(view, 2131363152) ?: missingView(2131363152)
        val descriptionText = ViewBindings.findChildViewById<TextView>(view, 2131363153) ?: missingView(2131363153)
        val bottomLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131363154) ?: missingView(2131363154)
        val optionsList = ViewBindings.findChildViewById<ListView>(view, 2131363155) ?: missingView(2131363155)

        // The layout root must be a RelativeLayout; any other root type fails here with a
        // ClassCastException.
        val rootLayout = view as RelativeLayout
        val binding = ApproachData(
            rootLayout, footerActionText, headerActionText, toolbar,
            messageInput, emailInput, messageLayout, emailLayout, nameLayout,
            nameInput, submitButton, headerTitle, statusView, actionLayout,
            divider, descriptionText, bottomLayout, optionsList
        )
        setContentView(rootLayout)

        this.binding = binding

        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val modelClass = AccountViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is the same one ViewModelProvider uses for a lookup by class, so every lookup of
        // AccountViewModel in this store gets one shared instance. A class with no qualified name,
        // such as an anonymous one, is rejected just above.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(className), modelClass)

        // Analytics
        viewModel.analyticsTracker.track(ScreenActionEvent(5))
        val views = this.binding
        // binding was assigned just above, so this branch always runs; all view setup happens
        // inside it.
        if (views != null) {
            views.headerActionText.setOnClickListener(ContactUsClickListener(this, 0))

            // Top bar
            val contactUs = getString(2132018202, getString(2132018750))
            views.descriptionText.text = contactUs
            views.headerTitle.text = getString(2132017439).uppercase()
            val actionImage: View = views.toolbar.actionImage as AppCompatImageView
            actionImage.visibility = View.VISIBLE
            actionImage.setOnClickListener(ContactUsClickListener(this@ContactUsActivity, 4))

            // Bottom view references
            val bottom = views.bottomLayout
            bottomView = bottom
            statusText = views.statusText

            // Posted so it runs later from the message queue instead of inside onCreate, before
            // the panel has been measured. hideBottomView reads the panel's height.
            bottom.post(DeferredInit(17, bottom))

            // Input fields
            inputsEditTexts = arrayOf(views.nameInput, views.emailInput, views.messageInput)
            val textInputLayouts: Array<TextInputLayout> = arrayOf(views.nameLayout, views.emailLayout, views.messageLayout)

            // Watches each field as the user types
            for (i in 0..2) {
                val layout = textInputLayouts[i]
                inputsEditTexts[i].addTextChangedListener(
                    FieldValidationWatcher(
                        layout,
                        i,
                        this,
                        views
                    )
                )
            }

            // The email field is prefilled only when currentEmail() returns an address; otherwise
            // it keeps the text from the layout.
            if (viewModel.authRepository.accountStore.currentEmail() != null) {
                inputsEditTexts[1].setText(viewModel.authRepository.accountStore.currentEmail())
            }

            // Keyboard actions
            inputsEditTexts[0].setOnEditorActionListener(
                ContactEditorActionListener(
                    this,
                    textInputLayouts,
                    0
                )
            )
            inputsEditTexts[1].setOnEditorActionListener(
                ContactEditorActionListener(
                    this,
                    textInputLayouts,
                    1
                )
            )
            inputsEditTexts[0].onFocusChangeListener = InputFocusListener(this, 0, textInputLayouts)
            inputsEditTexts[1].onFocusChangeListener = InputFocusListener(this, 1, textInputLayouts)
            inputsEditTexts[2].onFocusChangeListener = InputFocusListener(this, 2, textInputLayouts)
            // Every field sends clicks to the same handler case, 1, whichever field was tapped.
            for (inputField in inputsEditTexts)
                inputField.setOnClickListener(ContactUsClickListener(this, 1))
            // ── State observer ────────────────────────────────────
            setProgressShown(true)
            liveData(EmptyCoroutineContext, block = ContactStatusLoader(viewModel, null))
                .observe(this, FunctionObserver(2, ContactUsResultHandler(this, 1)))

            val checkBox: View = views.submitButton
            checkBox.apply {
                // isActivated only switches the button's activated drawable state. The click
                // listener receives all three field layouts.
                isActivated = true

                setOnClickListener(
                    DispatchingClickListener(
                        this@ContactUsActivity,
                        0,
                        textInputLayouts
                    )
                )
            }

            val action: View = views.actionLayout
            action.apply {
                setOnClickListener(ContactUsClickListener(this@ContactUsActivity, 2))
                onFocusChangeListener = FocusChangeHandler(0, this@ContactUsActivity)
            }

            views.footerActionText.setOnClickListener(ContactUsClickListener(this@ContactUsActivity, 3))
        }
        // Runs at the end of every onCreate. Its main action and its dismiss action are both
        // ContactUsFinishAction, told apart by cases 0 and 1.
        DialogHelper.showDialog(
            this@ContactUsActivity,
            "successful",
            ContactUsFinishAction(this, 0),
            dismiss = ContactUsFinishAction(this, 1)
        )
    }

    /**
     * Called from onCreate in place of super.onCreate. The holder is fetched only for a Hilt
     * application, and extras are given to it only when it reports itself invalid, so a valid
     * holder keeps the extras it already has.
     */
    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().getSavedStateHandleHolder()
            savedStateHandleHolder = holder
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Creates one ActivityComponentManager lazily with double-checked locking. The outer check
     * skips the lock once the field is set. The inner check stops two threads that both saw null
     * from creating two managers. The final !! cannot throw, because the field is set inside the
     * lock and never cleared.
     */
    fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    /**
     * Wraps the platform default factory in Hilt's activity factory; the ViewModelProvider in
     * onCreate gets it through defaultViewModelProviderFactory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    /**
     * Logs the request, calls toggleKeyboard(true), then animates over 250 ms with an
     * accelerate-decelerate curve. With animate true the panel moves down by its own height: a 180
     * px panel ends at translationY 180. With false it returns to 0. bottomVisible is updated
     * before the null check, so it changes even when no panel is bound.
     */
    fun hideBottomView(animate: Boolean) {
        Log.d("ContactUsActivity", "hideBottomView: $animate")
        toggleKeyboard(true)

        bottomVisible = !animate

        val bottomView = this.bottomView ?: return

        val targetY = if (animate) bottomView.height.toFloat() else 0f

        bottomView.animate()
            .translationY(targetY)
            .setDuration(250)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    /**
     * Sets an error only when showError is true, so callers can check silently. Whitespace-only
     * input such as "   " takes the first branch and gets the empty-field message. Otherwise the
     * untrimmed text must match Patterns.EMAIL_ADDRESS in full. A passing check leaves any earlier
     * error on the layout.
     */
    fun validateEmail(
        layout: TextInputLayout,
        editText: TextInputEditText,
        showError: Boolean,
    ): Boolean {

        val value = editText.text.toString()

        when {
            // This trim removes leading and trailing characters up to U+0020, which covers spaces,
            // tabs and other control characters.
            value.trim { it <= ' ' }.isEmpty() -> {
                if (showError) layout.error =
                    getString(2132017800)
                return false
            }
            !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> {
                if (showError) layout.error = getString(2132017801)
                return false
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Uses the same blank test as validateEmail with its own message and no format check; the
     * error is written only when showError is true.
     */
    fun validateNotBlank(
        layout: TextInputLayout,
        editText: TextInputEditText,
        showError: Boolean
    ): Boolean {

        return if (editText.text.toString().trim { it <= ' ' }.isEmpty()) {
            if (showError) layout.error =
                getString(2132018283)
            false
        } else {
            true
        }
    }

    /**
     * Unlike validateNotBlank, it always writes its message, a third one, when the text is blank.
     * Filled text returns true without touching an existing error.
     */
    fun validateRequired(
        layout: TextInputLayout,
        editText: TextInputEditText
    ): Boolean {

        return if (editText.text.toString().trim { it <= ' ' }.isEmpty()) {
            layout.error  = getString(2132017442)
            false
        } else {
            true
        }
    }

}
