/*
 * Drives the third-party sign-in onboarding screen. It binds a header, a list, a loading layout
 * and two footers, then turns view-model effects into navigation, loading UI, error dialogs or a
 * browser authorization flow. Header and footer clicks go to OnboardingPartnerClickListener
 * instances, and each control gets its own index. On a LoginWithKeycloak effect, the lazily built
 * AuthorizationService creates an authorization intent that authLauncher starts, and the result
 * comes back through PartnerResultCallback. Processing and recap effects show the header and start
 * the layout's loading, which hideLoading reverses; onDestroy disposes the service only if it was
 * ever created.
 */
package com.dralatia.library.view.fragments.onboarding

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.account2.AuthIntent
import app.account2.AuthSuccessState
import app.account2.ErrorState
import app.account2.GoToCompleteProfileState
import app.account2.LoginViewModel
import app.account2.LoginWithKeycloak
import account.NavigateToEmailScreen
import app.account2.OnboardingEffect
import app.account2.OnboardingGdoState as PartnerOnboardingState
import account.ProcessingState
import account.ProgressionState
import account.RecapState
import actions.PartnerActivityAction
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import bindings.PartnerLayoutBinding
import androidx.navigation.fragment.findNavController
import callbacks.PartnerResultCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.dralatia.library.R
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.customViews.GDOLayout
import com.dralatia.library.view.model.AuthData
import com.dralatia.library.view.model.Email
import com.dralatia.library.view.model.UserId
import androidx.viewbinding.ViewBindings
import extensions.applyErrorState
import app.wifi.RequestHelpers.Companion.capitalizeFirst
import extensions.finishToMainNavigation
import extensions.runWithActivity
import app.wifi.setErrorState
import extensions.showErrorDialog
import net.openid.appauth.AuthorizationService
import headers.PartnerHeaderBinding
import app.map.DefaultOption
import bindings.PartnerFooterBinding as CounterPanelBinding
import bindings.FooterIconBinding
import app.onboarding.ActionStartToEnterProfileName as ActionPartnerToProfile
import app.onboarding.OnboardingGdoBaseFragment as OnboardingPartnerBaseFragment
import app.onboarding.OnboardingGdoClickListener as OnboardingPartnerClickListener
import app.onboarding.GdoEventsCollector
import views.RecyclerViewSetup

/** Onboarding screen for signing in through a third-party account. */
class OnboardingGdoFragment :
    OnboardingPartnerBaseFragment<
        PartnerLayoutBinding,
        LoginViewModel,
        PartnerOnboardingState,
        AuthIntent,
        OnboardingEffect,
        >() {

    /**
     * Created on first read only. The only read is in the LoginWithKeycloak branch, where it is
     * cast to AuthorizationService, and that cast throws if the value has another type.
     */
    val authService: Lazy<Any?> = lazy { AuthorizationService(requireContext()) }

    /**
     * Registered while the fragment is being constructed, since the Activity Result API requires
     * registration before the fragment is created. Later launches from onEffect reuse this
     * launcher, and each result goes to PartnerResultCallback rather than back into onEffect.
     */
    val authLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PartnerResultCallback(27, this))

    override fun getTargetClass(): Class<LoginViewModel> =
        LoginViewModel::class.java

    // Binds the inflated layout, failing on the first missing child view.
    override fun inflateBinding(
        inflater: LayoutInflater,
    ): PartnerLayoutBinding {
        // The layout is inflated without a parent and not attached, so the returned view is the
        // layout's own root, which is cast to ConstraintLayout when the binding is built.
        val view = inflater.inflate(2131558525, null, false)
        val headerView =
            ViewBindings.findChildViewById<View>(view, 2131362004)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362004),
                )
        // The header root is cast directly, so a different root type in the layout throws
        // ClassCastException here rather than later.
        val headerRoot = headerView as ConstraintLayout
        val headerButton =
            ViewBindings.findChildViewById<View>(headerView, 2131362033) as MaterialButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + headerView.resources.getResourceName(2131362033),
                )
        // This lookup searches only inside the header view, so the same ID can also exist in the
        // footer, which is checked further down, without the two lookups resolving to the same
        // view.
        val headerTitle =
            ViewBindings.findChildViewById<View>(headerView, 2131363127) as MaterialTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + headerView.resources.getResourceName(2131363127),
                )
        val header = PartnerHeaderBinding(headerRoot, headerButton, headerTitle)
        val recyclerView =
            ViewBindings.findChildViewById<View>(view, 2131362085) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362085),
                )
        val gdoLayout =
            ViewBindings.findChildViewById<View>(view, 2131362400) as GDOLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362400),
                )
        val footerView =
            ViewBindings.findChildViewById<View>(view, 2131362401)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362401),
                )
        // This check, and those for the footer text view and the three guidelines, only verify
        // that a child exists. The binding keeps no reference to it, yet a missing view still
        // throws and aborts inflation.
        if (ViewBindings.findChildViewById<View>(footerView, 2131362402) as AppCompatImageView? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + footerView.resources.getResourceName(2131362402),
            )
        }
        val primaryFooterButton =
            ViewBindings.findChildViewById<View>(footerView, 2131362621) as MaterialButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + footerView.resources.getResourceName(2131362621),
                )
        val secondaryFooterButton =
            ViewBindings.findChildViewById<View>(footerView, 2131362625) as MaterialButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + footerView.resources.getResourceName(2131362625),
                )
        val tertiaryFooterButton =
            ViewBindings.findChildViewById<View>(footerView, 2131362986) as MaterialButton?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + footerView.resources.getResourceName(2131362986),
                )
        // This uses the same ID as the header title, but it is searched inside the footer, so it
        // resolves to the footer's own view.
        if (ViewBindings.findChildViewById<View>(footerView, 2131363127) as AppCompatTextView? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + footerView.resources.getResourceName(2131363127),
            )
        }
        // The footer binding is built from the footer root and its three buttons only; the image
        // and text views checked above are not passed in.
        val footer =
            CounterPanelBinding(
                footerView as ConstraintLayout,
                primaryFooterButton,
                secondaryFooterButton,
                tertiaryFooterButton,
            )
        if (ViewBindings.findChildViewById<View>(view, 2131362440) as Guideline? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362440),
            )
        }
        if (ViewBindings.findChildViewById<View>(view, 2131362441) as Guideline? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362441),
            )
        }
        if (ViewBindings.findChildViewById<View>(view, 2131362444) as Guideline? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362444),
            )
        }
        val includedView =
            ViewBindings.findChildViewById<View>(view, 2131362452)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362452),
                )
        val footerBarView =
            ViewBindings.findChildViewById<View>(view, 2131362554)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362554),
                )
        // Unlike the other children, the footer bar is bound through its own generated bind method
        // from the looked-up root.
        val footerBar = FooterIconBinding.bind(footerBarView)
        // Only these six pieces are reachable through binding afterwards; every other view found
        // above is used only for the presence checks.
        return PartnerLayoutBinding(
            view as ConstraintLayout,
            header,
            recyclerView,
            gdoLayout,
            footer,
            footerBar,
        )
    }

    override suspend fun dispatchState(
        state: PartnerOnboardingState,
    ) {
        // Only state.loading is read from the state, and the second argument is always null here.
        setErrorState(state.loading, null)
    }

    override fun onEffect(
        effect: OnboardingEffect,
    ) {
        when (effect) {
            is GoToCompleteProfileState ->
                findNavController().navigate(
                    ActionPartnerToProfile(
                        ThirdParty.GDO,
                        effect.authToken
                            ?.let {
                                // A present token is wrapped in AuthData next to an Email and a
                                // UserId built from empty strings. A null token passes a null
                                // AuthData to the profile action.
                                AuthData(Email(""), UserId(""), it)
                            },
                    ),
                )
            NavigateToEmailScreen ->
                findNavController().navigate(
                    R.id.emailFragment,
                    Bundle().apply {
                        // The third-party flag is passed as true and the prefilled email is
                        // explicitly null. The null NavOptions argument below means the default
                        // navigation options apply.
                        putBoolean("isGdo", true)
                        putString("prefilledEmail", null)
                    },
                    null,
                )
            is AuthSuccessState ->
                if (effect.user.id.isEmpty()) {
                    // When the user id is empty, the user goes to profile completion with the same
                    // token mapping as GoToCompleteProfileState; any non-empty id finishes
                    // onboarding instead.
                    findNavController().navigate(
                        ActionPartnerToProfile(
                            ThirdParty.GDO,
                            effect.authToken
                                ?.let {
                                    AuthData(Email(""), UserId(""), it)
                                },
                        ),
                    )
                } else {
                    finishToMainNavigation()
                }
            is ErrorState -> {
                // The screen's error state is reset to DefaultOption before the error dialog is
                // shown.
                applyErrorState(DefaultOption.INSTANCE)
                showErrorDialog(effect.error)
            }
            ProcessingState ->
                binding?.let {
                    // This uses the same string resource as the third footer button's label, but
                    // without capitalizeFirst; RecapState below does the same with the second
                    // button's string.
                    it.header.title.text = getString(2132018353)
                    it.header.root.visibility = View.VISIBLE
                    // The header stays visible and loading continues until hideLoading runs;
                    // nothing in onEffect stops it.
                    it.gdoLayout.startLoading()
                }
            ProgressionState -> finishToMainNavigation()
            is LoginWithKeycloak -> {
                // The first read here creates the AuthorizationService through the lazy. The cast
                // matches what the lazy builds, and onDestroy disposes the same instance.
                val service = authService.value as AuthorizationService
                // The Custom Tabs intent from the service is wrapped by
                // getAuthorizationRequestIntent together with the authorization request carried by
                // the effect.
                val tabsIntent = service.createCustomTabsIntentBuilder().build()
                val request = effect.authorizationRequest
                val authIntent = service.getAuthorizationRequestIntent(request, tabsIntent)
                // The browser flow's result comes back to the PartnerResultCallback registered on
                // authLauncher, not to this method.
                authLauncher.launch(
                        authIntent,
                )
            }
            RecapState ->
                binding?.let {
                    // These are the same steps as ProcessingState, differing only in the title
                    // string.
                    it.header.title.text = getString(2132018358)
                    it.header.root.visibility = View.VISIBLE
                    it.gdoLayout.startLoading()
                }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // super runs first and binding is read right after it; when binding is null, all of the
        // setup below is skipped.
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            setupHeaderInfo(it.header)
            setupFooterInfo(it.footer)

            RecyclerViewSetup.configure(it.recyclerView)
            // The drawable is set only while the fragment has a context.
            context?.let { ctx ->
                it.footerBar.secondary.setImageDrawable(ctx.getDrawable(2131231559))
            }

            runWithActivity(PartnerActivityAction(it, this))

            // The block runs in the fragment's lifecycleScope, so it is cancelled when the
            // fragment is destroyed, not when its view is. launchWhenCreated suspends the block
            // while the lifecycle is below CREATED.
            lifecycleScope.launchWhenCreated { GdoEventsCollector(it, this@OnboardingGdoFragment) }
        }
    }

    private fun setupHeaderInfo(headerInfo: PartnerHeaderBinding) {
        headerInfo.root.setBackgroundResource(2131100445)

        // Index 0 goes to the header button; setupFooterInfo gives the three footer buttons
        // indices 1 to 3, one per control.
        headerInfo.button.setOnClickListener(
            OnboardingPartnerClickListener(this, 0),
        )
    }

    private fun setupFooterInfo(footerInfo: CounterPanelBinding) {
        footerInfo.firstButton.text =
            SpannableStringBuilder()
                .apply {
                    val underlineSpan = UnderlineSpan()
                    // start is 0 on the fresh builder, so after the append the underline covers
                    // the whole label; for example, a 10-character string gets the span from 0 to
                    // 10.
                    val start = length
                    append(getString(2132018349))
                    setSpan(
                        underlineSpan,
                        start,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                }.let {
                    // The text is copied into an immutable SpannedString, so the button's label
                    // and its underline no longer change through the builder.
                    SpannedString(it)
                }

        footerInfo.firstButton.setOnClickListener(
            OnboardingPartnerClickListener(this, 1),
        )
        footerInfo.secondButton.setOnClickListener(
            OnboardingPartnerClickListener(this, 2),
        )
        // The second and third labels reuse the RecapState and ProcessingState title strings,
        // passed through capitalizeFirst.
        footerInfo.secondButton.text = getString(2132018358).capitalizeFirst()
        footerInfo.thirdButton.setOnClickListener(
            OnboardingPartnerClickListener(this, 3),
        )
        footerInfo.thirdButton.text = getString(2132018353).capitalizeFirst()
    }

    /**
     * Reverses the ProcessingState and RecapState UI by hiding the header and stopping the
     * layout's loading; it does nothing when binding is null.
     */
    fun hideLoading() {
        binding?.let {
            it.header.root.visibility = View.GONE
            it.gdoLayout.stopLoading()
        }
    }

    override fun onDestroy() {
        // The authorization service is only created on demand, so it is disposed only if it exists.
        if (authService.isInitialized()) {
            (authService.value as AuthorizationService).dispose()
        }
        // super.onDestroy runs only after the service has been disposed.
        super.onDestroy()
    }
}
