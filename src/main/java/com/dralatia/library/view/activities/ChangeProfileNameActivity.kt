/*
 * Lets the user edit a profile name through a text field and a done button, under a top bar whose
 * back button is made visible. onCreate follows a fixed order: initComponent runs super.onCreate
 * and prepares the saved-state holder, the AccountViewModel is then taken from the Hilt-wrapped
 * factory, and only after that are the views looked up. The first missing view aborts creation
 * with its resource name. The editor-action, done-button and text-change listeners each receive
 * the finished binding, and the dialog helper is called last with the "ChangeProfileName" tag.
 */
package com.dralatia.library.view.activities

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.account3.AccountViewModel
import profile.ChangeProfileNameBinding as NoDataBinding
import app.clubs.ui.ActivityInitListener as ActivityInjector
import app.clubs.ui.ProfileNameClickListener as ActionClickListener
import app.clubs.ui.BaseActivity
import app.clubs.ui.EditorActionHandler
import app.clubs.ui.ProfileNameTextWatcher
import toolbar.ToolbarBinding as RegistryHolder
import app.clubs.ui.ProfileNameSaveStep as DeferredFactory
import app.ui7.DialogHelper
import app.ui7.showConfirmDialogSupportDefaults
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Locale

/**
 * For the user to change the profile name
 */
class ChangeProfileNameActivity : BaseActivity(), GeneratedComponentManager<Any> {
    val componentLock = Any()
    @Volatile
    var componentManager : ActivityComponentManager? = null

    var componentContext: SavedStateHandleHolder? = null

    var injected = false

    init {
        // Registers a listener built from this activity and 3; it runs when the context becomes
        // available during super.onCreate in initComponent.
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    var hasInjected = false
    var profileName: String? = null
    var nameChanged = false

    /**
     * Assigned in onCreate right after initComponent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AccountViewModel
    /**
     * Assigned only after all six view lookups succeed.
     */
    lateinit var binding: NoDataBinding

    fun initComponent(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is GeneratedComponentManager<*>) {
            val creationContext = componentManager().savedStateHandleHolder
            componentContext = creationContext
            // An invalid holder receives the default creation extras here, before the
            // ViewModelProvider in onCreate uses them.
            if (creationContext.isInvalid) {
                creationContext.setExtras(this.defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent(savedInstanceState)

        // Comes after initComponent, so super.onCreate and the holder setup have already run when
        // the factory builds the ViewModel.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[AccountViewModel::class]

        val view = layoutInflater.inflate(2131558431, null, false)
        // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException rather than the missing-view error.
        val root = view as RelativeLayout
        // the first view that cannot be found is reported in the exception
        var missingId = 2131362139
        val doneButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362139)
        if (doneButton != null) {
            missingId = 2131362526
            val inputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362526)
            if (inputLayout != null) {
                missingId = 2131362529
                val editText = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362529)
                if (editText != null) {
                    missingId = 2131362929
                    val scrollView = ViewBindings.findChildViewById<ScrollView>(view, 2131362929)
                    if (scrollView != null) {
                        missingId = 2131363058
                        // This text view is only checked for presence; the binding does not keep
                        // it.
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363058) != null) {
                            missingId = 2131363160
                            val topBarView = ViewBindings.findChildViewById<View>(view, 2131363160)
                            if (topBarView != null) {
                                // The included top bar gets its own binding, which is then passed
                                // into the screen binding.
                                val topBar = RegistryHolder.bind(topBarView)
                                val inflated = NoDataBinding(root, doneButton, inputLayout, editText, scrollView, topBar)
                                setContentView(root)
                                binding = inflated

                                // initialize title texts
                                (topBar.titleText as TextView).text = getString(2132017357).uppercase(Locale.ROOT)
                                val backButton: View = topBar.backButton as AppCompatImageView
                                backButton.visibility = View.VISIBLE
                                backButton.setOnClickListener(ActionClickListener(2, this))

                                editText.setOnEditorActionListener(EditorActionHandler(inflated, 0, this))
                                // The done button's listener is built from the binding, not from
                                // the activity as the back button's is.
                                doneButton.setOnClickListener(ActionClickListener(3, inflated))
                                editText.addTextChangedListener(ProfileNameTextWatcher(this, inflated))

                                // Runs only after every view and listener is in place, with a step
                                // object built from 2 and this activity.
                                DialogHelper.showConfirmDialogSupportDefaults(this, "ChangeProfileName", DeferredFactory(2, this))
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                // The second null check stops a thread that waited on the lock from replacing a
                // manager another thread just created.
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }

        return componentManager!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the holder stored by initComponent; nothing happens when it was never set.
        componentContext?.clear()
    }
}
