package com.dralatia.library.view.activities

import android.content.Context
import android.view.View
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import app.auth.AccountViewModel
import app.auth.SignupRequestCollector
import app.auth.UserStatusCollector
import app.account.UserRepository
import app.clubs.ui.ContactUsResultHandler
import app.clubs.ui.setClubListVisible
import app.clubs.ui.setFormVisible
import toolbar.ToolbarBinding
import app.ui7.DialogHelper
import com.google.android.material.textfield.TextInputLayout
import kotlin.coroutines.EmptyCoroutineContext

/*
 * The contact page's cases of the R8-merged listeners and tasks (ActivityInjector 5,
 * DispatchingClickListener 0, FocusChangeHandler 0, InputFocusListener 0-2, DeferredInit 17,
 * FunctionObserver/LambdaObserver 2), taken in place, and the members its listeners call.
 */

/** Hilt's injection step once the context is available: the page has no members to inject. */
class ContactUsInjector(private val activity: ContactUsActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            activity.generatedComponent()
        }
    }
}

/**
 * The send button: name, e-mail and message are checked in turn (the first failing one shows its
 * message); a message that was started but is shorter than 10 characters is refused; without a
 * topic the topic row turns red. Otherwise the ticket is sent (SignupRequestCollector, which
 * tracks a sent one) and its result goes to ContactUsResultHandler's case 0.
 */
class ContactUsSubmitListener(
    private val activity: ContactUsActivity,
    private val kind: Int,
    private val layouts: Array<TextInputLayout>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val inputs = activity.inputsEditTexts
        val topic = activity.extraState
        val name = inputs[0].text.toString()
        val email = inputs[1].text.toString()
        val message = inputs[2].text.toString()
        if (!(activity.validateNotBlank(layouts[0], inputs[0], true) &&
                activity.validateEmail(layouts[1], inputs[1], true) &&
                activity.validateRequired(layouts[2], inputs[2]))
        ) return
        if (inputs[2].length() in 1 until 10) {
            layouts[2].error = activity.getString(2132017442)
            return
        }
        if (topic == null) {
            activity.binding?.run {
                bravaLorError.visibility = View.VISIBLE
                bravaLor.setBackgroundColor(rootView.context.getColor(2131099727))
            }
        }
        if (topic != null && !activity.isPaused) {
            activity.showLoading(true)
            val viewModel = activity.viewModel
            liveData<Result<Any?>>(EmptyCoroutineContext) {
                SignupRequestCollector(viewModel, name, email, message, topic).collect(this)
            }.observe(activity, ResultObserver(2, ContactUsResultHandler(activity, 0)))
        }
    }
}

/** The topic row taking focus swaps the form for the topic list. */
class ContactUsTopicFocus(private val kind: Int, private val activity: ContactUsActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.setClubListVisible(true)
            activity.setFormVisible(false)
        }
    }
}

/** A field that loses focus is checked with its message; one that takes focus closes the topic panel. */
class ContactUsFieldFocus(
    private val activity: ContactUsActivity,
    private val kind: Int,
    private val layouts: Array<TextInputLayout>,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            ContactUsActivity.restoreBottomView(activity)
            return
        }
        when (kind) {
            0 -> activity.validateNotBlank(layouts[0], activity.inputsEditTexts[0], true)
            1 -> activity.validateEmail(layouts[1], activity.inputsEditTexts[1], true)
            else -> activity.validateRequired(layouts[2], activity.inputsEditTexts[2])
        }
    }
}

/** Posted once the topic panel is laid out: it starts out of sight, below its own height. */
class ContactUsPanelInit(private val kind: Int, private val panel: View) : Runnable {
    override fun run() {
        panel.translationY = panel.height.toFloat()
    }
}

/** Hands each result the page's loads emit to [handler]. */
class ResultObserver<T>(private val kind: Int, private val handler: (Result<T>) -> Unit) : Observer<Result<T>> {
    override fun onChanged(value: Result<T>) = handler(value)
}

/** The support topics of the back end's initial data, for the topic list (UserStatusCollector). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ContactStatusLoader(viewModel: AccountViewModel, unused: Any?): suspend LiveDataScope<Result<Any?>>.() -> Unit = {
    UserStatusCollector(viewModel).collect(this)
}

/** The page's top bar action is the bar's back button. */
val ToolbarBinding.actionImage get() = backButton

/** The repository's store of the signed-in account. */
val UserRepository.accountStore get() = userCache

/** The page's name for its view model's tracker. */
val AccountViewModel.analyticsTracker get() = tracker

/** Runs [onBlue] when the dialog sent under [key] is confirmed, and [dismiss] when it is dismissed. */
fun DialogHelper.showDialog(activity: FragmentActivity, key: String, onBlue: Function0<*>, dismiss: Function0<*>) =
    with(this) { activity.showConfirmDialogSupport(key, { onBlue() }, onCancel = { dismiss() }) }
