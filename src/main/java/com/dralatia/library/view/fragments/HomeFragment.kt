package com.dralatia.library.view.fragments

import Aa.IconResources
import B.f_2
import C2.Q_2
import Cb.FragmentResultLambda
import L2.a_2
import Q3.ScrollViewTask
import Rd.DialogConfig
import Rd.HomeClickListener
import Rd.HomeDirections
import Rd.HomeEventHandler
import Rd.HomeFragmentArgs
import Rd.HomeFragmentBase
import Rd.HomeFragmentLambda
import Rd.HomeResultCallback
import Rd.HomeToEventDetailsAction
import Rd.HomeToSelectRangeAction
import Rd.ReferenceDispatcher
import Rd.ScrollAlphaListener
import T0.P_2
import Th.k_2
import Xc.RequestHelpers
import Ya.ComposeScreenBinding
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui5.BindingExtensions
import app.ui5.CompleteProfilePrompt
import app.ui5.EventLabels
import app.ui5.HomeScreen
import com.dralatia.library.view.activities.CheckOutGamesActivity
import com.dralatia.library.view.activities.GlobalTournamentActivity
import com.dralatia.library.view.activities.RangeSelectorActivity
import com.dralatia.library.view.activities.WiFiConnectorActivity
import app.ui7.DialogFactory
import app.ui7.DialogHelper
import app.model.ChallengeCard
import app.model.EmptyCard
import app.model.EventsCard
import app.model.PromoCard
import app.mvi.UiEffect
import app.mvi.ViewState
import app.dashboard.BackEffect
import app.dashboard.CancelEffect
import app.dashboard.ClearEffect
import app.dashboard.CloseEffect
import app.dashboard.CoroutineContextEffectBase
import app.dashboard.DashboardViewModel
import app.dashboard.DismissAllEffect
import app.dashboard.DismissEffect
import app.dashboard.EnabledState
import app.dashboard.ErrorEffect
import app.dashboard.GoToEventDetails
import app.dashboard.GoToGlobalTournament
import app.dashboard.GoToHybridRangeSelector
import app.dashboard.GoToScanQRCode
import app.dashboard.GoToStoreListing
import app.dashboard.HomeListState
import app.dashboard.HomeState
import app.dashboard.InitialFetchError
import app.dashboard.MenuState
import app.dashboard.NavigateUp
import app.dashboard.NavigationEffect
import app.dashboard.OpenCheckout
import app.dashboard.OpenContactUs
import app.dashboard.OpenRangeSelector
import app.dashboard.OpenWifi
import app.dashboard.PromptBrowseEvents
import app.dashboard.PromptCreateEvents
import app.dashboard.RequestLocationPermission
import app.dashboard.ResolveLocationSettings
import app.dashboard.RetryEffect
import app.dashboard.ReturnEffect
import app.dashboard.ShowAtRangeConfirmation
import app.dashboard.ShowDeleteDialog
import app.dashboard.ShowFeedbackDialog
import app.dashboard.ShowLocationDialog
import app.dashboard.ShowMultipleRangesNearbySelector
import app.dashboard.ShowMultipleRangesNearbySelectorAction
import app.dashboard.ShowReviewDialog
import app.dashboard.ShowShareSheet
import app.dashboard.ShowStoreDialog
import app.dashboard.ViewAction
import kotlinx.coroutines.launch
import m1.m0_2
import app.core3.ExecutorTask

class HomeFragment : HomeFragmentBase<ComposeScreenBinding, DashboardViewModel, HomeState, ViewAction, NavigationEffect>() {

    /**
     * Assigned in onViewCreated. Reading it before then throws.
     */
    lateinit var scrollListener: ScrollAlphaListener
    val args: HomeFragmentArgs by navArgs()

    /**
     * Launchers are registered in field initializers because registration must happen before the
     * fragment is started. The index given to each HomeResultCallback selects how its result is
     * handled.
     */
    val locationPermissionLauncher =
        registerForActivityResult(Q_2(2), HomeResultCallback(this, 0))

    val imageLauncher =
        registerForActivityResult(Q_2(5), HomeResultCallback(this, 1))

    /**
     * This launcher and wifiConnectorLauncher use the same contract, so only the callback index
     * tells their results apart.
     */
    val rangeSelectorLauncher =
        registerForActivityResult(Q_2(4), HomeResultCallback(this, 2))

    val wifiConnectorLauncher =
        registerForActivityResult(Q_2(4), HomeResultCallback(this, 3))

    override fun createBinding(
        inflater: LayoutInflater,
    ): ComposeScreenBinding {
        return ComposeScreenBinding.inflate(inflater, null)
    }

    override fun getTargetClass() = DashboardViewModel::class.java

    /**
     * Inflates against the real container and stores the binding before onViewCreated reads it.
     * createBinding instead inflates with no parent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val screenBinding = ComposeScreenBinding.inflate(inflater, container)
        binding = screenBinding
        return screenBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        RequestHelpers.launchInLifecycleScope(this) {
            viewModel.onViewCreated()
        }
        // All view setup below is skipped if binding is null.
        binding?.run {
            val composeToolbarStrategy = m0_2.c

            headerCompose.setViewCompositionStrategy(composeToolbarStrategy)

            // Both listeners stay registered on the scroll view's observer. After this block the
            // property refers to the one for panel.secondary.
            scrollListener = ScrollAlphaListener(panel.tertiary as View, scrollView)
            scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            viewActions.schedule(ScrollViewTask(scrollView, 1, this@HomeFragment))

            scrollListener = ScrollAlphaListener(panel.secondary as ImageView, scrollView)
            scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            viewActions.schedule(ScrollViewTask(scrollView, 1, this@HomeFragment))

            val compositionStrategy = m0_2.d

            composeMiddle.setViewCompositionStrategy(compositionStrategy)
            composeMiddle.setContent { HomeContent(viewModel.homeState) }

            // Content for this view is set in dispatchState, only for EnabledState.
            composeTop.setViewCompositionStrategy(compositionStrategy)

            // panel buttons
            (panel.quaternary as AppCompatImageView).setOnClickListener(HomeClickListener(
                this@HomeFragment, 0))
            (panel.mode as AppCompatImageView).setOnClickListener(HomeClickListener(
                this@HomeFragment, 1))

            // Visibility is set from isQuickScannerEnabled in dispatchState.
            composeBottom.setViewCompositionStrategy(compositionStrategy)
            composeBottom.setContent { BottomContent(viewModel) }

        }

        // Each request key here must equal the requestKey given to DialogConfig in onEffect, or
        // the dialog's result reaches no listener.
        DialogHelper.listenForResult(
            this,
            "locationDialogRequestKey",
            HomeFragmentLambda(this, 1),
        )
        DialogHelper.listenForResult(
            this,
            "AtRangeConfirmationKey",
            HomeFragmentLambda(this, 2),
        )
        // The review dialog result is handled by two lambdas under the same key.
        DialogHelper.listenForResult(this,
            "appReviewKey",
            HomeFragmentLambda(this, 3),
            HomeFragmentLambda(this, 4),
        )
        DialogHelper.listenForResult(this,
            "goToFeedbackKey",
            HomeFragmentLambda(this, 5))
        DialogHelper.listenForResult(this,
            "goToStoreKey",
            HomeFragmentLambda(this, 6))
        // These two keys match the ones passed to CompleteProfilePrompt.show in onEffect.
        DialogHelper.listenForResult(this,
            "promptCompleteProfileCreateEvent",
            HomeFragmentLambda(this, 7))
        DialogHelper.listenForResult(this,
            "promptCompleteProfileBrowseEvents",
            HomeFragmentLambda(this, 8))

        // The listener is tied to this fragment as lifecycle owner.
        u().setFragmentResultListener(
            "completeProfileRequest", this,
            f_2(1, FragmentResultLambda(12, this)))
    }

    /**
     * Any state other than HomeState fails the cast. The loading state is applied even when
     * binding is null.
     */
    override suspend fun dispatchState(state: ViewState) {
        val homeState = state as HomeState
        RequestHelpers.setErrorState(this, homeState.isLoading, null)
        binding?.apply {
            (panel.mode as AppCompatImageView).isVisible = homeState.isCommunityEnabled
            composeBottom.isVisible = homeState.isQuickScannerEnabled

            // Only EnabledState shows the top message; MenuState hides the view and leaves its old
            // content.
            when (val verification = homeState.emailVerification) {
                is EnabledState -> {
                    composeTop.isVisible = true
                    composeTop.setContent { MessageOuter(verification) }
                }

                is MenuState -> {
                    composeTop.isVisible = false
                }
            }
            // The header content is replaced on every state dispatch.
            headerCompose.setContent { HomeList(homeState.listState) }

        }
        // Any value other than true picks the second drawable.
        val iconRes = when (homeState.isActionIconActive) {
            true -> 2131231555
            else -> 2131231542
        }

        binding?.let {
            val dPanelMode = k_2.c(BindingExtensions.context(it), iconRes)
            (it.panel.quaternary as AppCompatImageView).setImageDrawable(dPanelMode)
        }
    }

    /**
     * Effects that are not NavigationEffect fail the cast.
     */
    override fun onEffect(effect: UiEffect) {
        when (val sideEffect = effect as NavigationEffect) {
            NavigateUp -> navigateIfCurrent(a_2(2131361915))
            is InitialFetchError -> RequestHelpers.showErrorDialog(this, sideEffect.error)
            is ErrorEffect -> RequestHelpers.showErrorDialog(this, sideEffect.error)
            is CoroutineContextEffectBase -> {
                getString(2132018330)
                // The receiver used here is always null, so this branch always throws.
                throw NullPointerException()
            }
            ShowLocationDialog -> {
                val hostActivity = activity
                // The view model is told location is enabled whenever the dialog is not shown,
                // including when the fragment has no host activity.
                if (hostActivity != null && RequestHelpers.getMissingPermissions(hostActivity) != null) {
                    val config = DialogConfig(
                        title = getString(2132018069),
                        message = getString(2132018068),
                        confirmText = getString(2132018322),
                        icon = 2131231380,
                        requestKey = "locationDialogRequestKey",
                    )
                    DialogFactory.create(config).show(q(),
                        "locationDialogTag")
                } else lifecycleScope.launch { viewModel.onLocationEnabled() }
            }

            ShowAtRangeConfirmation -> {
                DialogFactory.create(
                    DialogConfig(
                        title = getString(2132017286),
                        message = getString(2132017285),
                        confirmText = getString(2132017449),
                        cancelText = getString(2132017349),
                        icon = 2131231357,
                        requestKey = "AtRangeConfirmationKey",
                    )
                ).show(q(), "AtRangeConfirmationTag")
            }

            is ShowMultipleRangesNearbySelector -> {
                // Nothing is shown if the fragment has no host activity.
                activity?.let { ExecutorTask(it, 26).present(sideEffect.ranges) }

            }

            is GoToHybridRangeSelector -> {
                RequestHelpers.openRangeSelector(this, sideEffect.range)
            }

            OpenRangeSelector -> {
                activity?.let {
                    val intent = Intent(it, RangeSelectorActivity::class.java)
                    // Going through the launcher lets the selector's result reach the callback
                    // with index 2.
                    rangeSelectorLauncher.launch(intent)
                }
            }

            is GoToScanQRCode -> {
                RequestHelpers.openScanQrForRange(this, sideEffect.range)
            }

            is ShowReviewDialog -> {
                DialogFactory.create(
                    DialogConfig(
                        title = getString(2132017940),
                        message = getString(2132017944),
                        confirmText = getString(2132017242),
                        cancelText = getString(2132017241),
                        icon = 2131231355,
                        requestKey = "appReviewKey",
                        iconSize = 42,
                    )

                ).show(q(), "appReviewTag"
                )
            }

            is ShowStoreDialog -> {
                DialogFactory.create(
                    DialogConfig(
                        title = getString(2132017973),
                        message = getString(2132017943),
                        confirmText = getString(2132018322),
                        cancelText = getString(2132017243),
                        icon = 2131231353,
                        requestKey = "goToStoreKey",
                        iconSize = 33,
                    )
                ).show(q(), "goToStoreTag")
            }

            ShowFeedbackDialog -> {
                DialogFactory.create(
                    DialogConfig(
                        title = getString(2132017941),
                        message = getString(2132017942),
                        confirmText = getString(2132018699),
                        cancelText = getString(2132017243),
                        icon = 2131231354,
                        requestKey = "goToFeedbackKey",
                        iconSize = 42,
                    )
                ).show(q(), "goToFeedbackTag")
            }

            is GoToStoreListing -> {
                activity?.let { RequestHelpers.openCommunityStoreListing(it) }
            }

            OpenContactUs -> {
                RequestHelpers.openContactUs(this)
            }

            OpenCheckout -> startActivity(
                Intent(activity,
                    CheckOutGamesActivity::class.java))

            is GoToGlobalTournament -> {
                // requireContext throws if the fragment is detached. The challenge is passed under
                // the EXTRA_CHALLENGE key.
                startActivity(
                    Intent(requireContext(),
                        GlobalTournamentActivity::class.java).putExtra(
                        "EXTRA_CHALLENGE", sideEffect.challenge))
            }

            is ResolveLocationSettings -> RequestHelpers.launchResolution(imageLauncher, sideEffect.resolvable)
            is ShowMultipleRangesNearbySelectorAction -> navigateIfCurrent(HomeToSelectRangeAction(
                sideEffect.rangeIds.toTypedArray()))

            is RequestLocationPermission -> if (!RequestHelpers.requestMissingPermissions(
                    locationPermissionLauncher, activity)
            ) {
                lifecycleScope.launch { viewModel.onLocationPermissionGranted() }
            }

            CloseEffect -> navigateIfCurrent(a_2(2131361903))
            DismissEffect -> navigateIfCurrent(a_2(2131361912))
            BackEffect -> navigateIfCurrent(a_2(2131361913))
            CancelEffect -> navigateIfCurrent(a_2(2131361910))
            is GoToEventDetails -> {
                navigateIfCurrent(HomeToEventDetailsAction(sideEffect.eventId))
            }

            RetryEffect ->
                navigateIfCurrent(a_2(2131361911))

            ClearEffect -> navigateIfCurrent(HomeDirections())
            // No requestKey is given and the tag is null, so nothing listens for this dialog's
            // result.
            ShowShareSheet -> {
                DialogFactory.create(
                    DialogConfig(
                        title = getString(2132018479),
                        message = getString(2132018480),
                        confirmText = RequestHelpers.collapseSpaces(getString(2132018322)),
                        icon = 2131231356,
                    )
                ).show(u(), null)
            }

            PromptBrowseEvents -> {
                CompleteProfilePrompt.show(this, "promptCompleteProfileBrowseEvents")
            }

            PromptCreateEvents -> {
                CompleteProfilePrompt.show(this, "promptCompleteProfileCreateEvent")
            }

            DismissAllEffect -> navigateIfCurrent(a_2(2131361908))
            OpenWifi -> wifiConnectorLauncher.launch(Intent(
                context,
                WiFiConnectorActivity::class.java))

            ReturnEffect -> navigateIfCurrent(a_2(2131361905))
            // This dialog likewise has no request key and no result listener.
            ShowDeleteDialog -> {
                DialogFactory.create(
                    DialogConfig(
                        title = getString(2132017781),
                        message = getString(2132017780),
                        confirmText = RequestHelpers.collapseSpaces(getString(2132018322)),
                        icon = 2131231420,
                        iconTint = P_2.H(IconResources.tint))
                ).show(u(), null)
            }
        }
    }

    @Composable
    fun HomeList(listState: HomeListState) {
        val challengeCards = listState.challenges.map { ChallengeCard(it) }
        // Every event card gets the same title and subtitle strings; only the event itself
        // differs.
        val eventCards = listState.events.map { event ->
            EventLabels.resolve(event)
            val title = getString(2132018507)
            EventLabels.resolve(event)
            val subtitle = getString(2132018506)
            EventLabels.resolve(event)
            EventsCard(event, title, subtitle)
        }
        // Challenges come first, then events, then one EmptyCard. With 2 challenges and 3 events
        // this gives 6 cards, and with both lists empty the list still holds the EmptyCard.
        val cards = challengeCards + eventCards + listOf(EmptyCard)
        val promoCard = PromoCard(listState.promoHeader, listState.promoContent)
        // remember(this) keeps one handler instance per fragment across recompositions, so
        // HomeScreen gets the same callbacks each time.
        val onPromotionTap = remember(this) {
            // The name and descriptor strings must stay in step with onPromotionTap's name and
            // parameter type.
            ReferenceDispatcher(1, this, HomeFragment::class.java, "onPromotionTap",
                "onPromotionTap(Lcom/dralatia/library/view/model/Promotion;)V", 0, 0)
        }
        // Arguments are positional; swapping two handlers compiles but wires taps to the wrong
        // action.
        HomeScreen(
            remember(this) { HomeFragmentLambda(this, 9) },
            remember(this) { HomeEventHandler(this, 1) },
            remember(this) { HomeFragmentLambda(this, 10) },
            remember(this) { HomeEventHandler(this, 2) },
            remember(this) { HomeFragmentLambda(this, 11) },
            remember(this) { HomeFragmentLambda(this, 12) },
            remember(this) { HomeFragmentLambda(this, 0) },
            remember(this) { HomeEventHandler(this, 0) },
            onPromotionTap,
            promoCard,
            cards,
        )
    }

}
