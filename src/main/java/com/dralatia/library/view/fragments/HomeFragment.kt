/*
 * Runs the home screen: it inflates a ComposeScreenBinding, hosts several Compose areas that read
 * the DashboardViewModel, and redraws the view in dispatchState from each HomeState it receives.
 * onEffect turns each NavigationEffect into a navigation action, an activity launch, an
 * activity-result launcher call or a FragmentLauncher dialog. Dialog and prompt results come back
 * through the request keys registered at the end of onViewCreated, so those keys must match the
 * requestKey values used when dialogs are shown. The activity-result launchers are created as
 * properties at construction, and the view model's playNow flag is set before its onViewCreated
 * coroutine starts.
 */
package com.dralatia.library.view.fragments

import app.theme.IconResources
import androidx.fragment.app.FragmentResultListener
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.ActionOnlyNavDirections
import androidx.core.content.ContextCompat
import app.dialog.DialogConfig
import app.dialog.HomeClickListener
import app.dialog.ChangeEmailAction as HomeDirections
import app.dialog.HomeEventHandler
import app.dialog.HomeFragmentArgs
import app.dialog.HomeFragmentBase
import app.dialog.HomeFragmentLambda
import app.dialog.HomeResultCallback
import app.dialog.HomeToEventDetailsAction
import app.dialog.HomeToSelectRangeAction
import app.model.Permission
import app.dialog.ScrollAlphaListener
import androidx.compose.ui.graphics.toArgb
import app.ui7.FragmentLauncher
import app.wifi.RequestHelpers
import app.databinding.ComposeScreenBinding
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
import app.ui7.DialogHelper.showConfirmDialog
import app.ui5.CompleteProfilePrompt
import app.dialog.HomeCurrentCoroutine
import app.ui5.HomeScreen
import app.wifi.RequestHelpers.Companion.capitalizeWords
import app.wifi.RequestHelpers.Companion.launchInViewScope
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
import app.wifi.RequestHelpers.Companion.missingPermissions
import app.wifi.RequestHelpers.Companion.setErrorState
import app.wifi.RequestHelpers.Companion.openRangeSelector
import app.wifi.RequestHelpers.Companion.openScanQrForRange
import app.wifi.RequestHelpers.Companion.openCommunityStoreListing
import app.wifi.RequestHelpers.Companion.openContactUs
import app.wifi.RequestHelpers.Companion.launchResolution
import app.wifi.RequestHelpers.Companion.requestMissingPermissions
import app.dashboard.isCommunityEnabled
import app.dashboard.isQuickScannerEnabled
import app.dashboard.isActionIconActive
import app.dashboard.ranges
import app.dialog.HomeSubscribeCoroutine
import app.dashboard.DashboardEffect

class HomeFragment : HomeFragmentBase<ComposeScreenBinding, DashboardViewModel, HomeState, ViewAction, NavigationEffect>() {

    /**
     * Assigned twice in onViewCreated, so after setup it holds the listener for the secondary
     * panel image; the tertiary listener stays registered with the view tree observer but is no
     * longer referenced here.
     */
    lateinit var scrollListener: ScrollAlphaListener
    /**
     * Read once in onViewCreated, where playNow is copied to the view model.
     */
    val args: HomeFragmentArgs by navArgs()

    /**
     * Launchers are created as property initializers because the Activity Result API requires
     * registration before the fragment reaches STARTED. The four launchers share
     * HomeResultCallback, and the index argument (0 to 3) tells the callback which launcher
     * delivered the result.
     */
    val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), HomeResultCallback(this, 0))

    /**
     * Used only by the ResolveLocationSettings effect, through launchResolution, with an
     * IntentSender-based contract.
     */
    val imageLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), HomeResultCallback(this, 1))

    /**
     * Launched by the OpenRangeSelector effect; its result goes to HomeResultCallback with index
     * 2.
     */
    val rangeSelectorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(this, 2))

    /**
     * Launched by both OpenWifi and ShowCheckInUnavailable, so both effects return through
     * HomeResultCallback with index 3.
     */
    val wifiConnectorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(this, 3))

    /**
     * Inflates with a null parent; onCreateView below does its own inflation with the real
     * container and stores that binding instead.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
    ): ComposeScreenBinding {
        return ComposeScreenBinding.inflate(inflater, null)
    }

    /**
     * Tells the base class which view model type to obtain for this fragment.
     */
    override fun getTargetClass() = DashboardViewModel::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is stored in the nullable base property so that onViewCreated and
        // dispatchState can reach the views; both access it with binding? and do nothing when it
        // is absent.
        val screenBinding = ComposeScreenBinding.inflate(inflater, container)
        binding = screenBinding
        return screenBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the view model's onViewCreated is launched, so that call already sees the
        // navigation argument.
        viewModel.playNow = args.playNow
        launchInViewScope {
            viewModel.onViewCreated()
        }
        binding?.run {
            // The header Compose view is tied to the view tree's lifecycle, while the other
            // Compose views below use viewLifecycleOwner directly.
            val composeToolbarStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed

            headerCompose.setViewCompositionStrategy(composeToolbarStrategy)

            // Each ScrollAlphaListener is tied to one panel view and the scroll view. A posted
            // onScrollChanged call runs after layout, so the view starts with the state matching
            // the current scroll offset instead of waiting for the first scroll.
            scrollListener = ScrollAlphaListener(panel.tertiary as View, scrollView)
            scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            // A local copy is captured because the field is overwritten a few lines below; without
            // it, the posted runnable would call the secondary listener instead of the tertiary
            // one.
            val tertiaryListener = scrollListener
            scrollView.post { tertiaryListener.onScrollChanged() }

            scrollListener = ScrollAlphaListener(panel.secondary as ImageView, scrollView)
            scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            // This lambda reads the field when it runs, and by then the field holds the secondary
            // listener.
            scrollView.post { scrollListener.onScrollChanged() }

            // One strategy instance is shared by the middle, top and bottom Compose views, so all
            // three dispose when the view lifecycle is destroyed.
            val compositionStrategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)

            composeMiddle.setViewCompositionStrategy(compositionStrategy)
            // The middle content receives viewModel.homeState directly rather than the state
            // passed to dispatchState.
            composeMiddle.setContent { HomeContent(viewModel.homeState) }

            // Only the strategy is set here; the content of the top view is supplied in
            // dispatchState when the email verification state is EnabledState.
            composeTop.setViewCompositionStrategy(compositionStrategy)

            // panel buttons
            (panel.quaternary as AppCompatImageView).setOnClickListener(HomeClickListener(
                this@HomeFragment, 0))
            (panel.mode as AppCompatImageView).setOnClickListener(HomeClickListener(
                this@HomeFragment, 1))

            composeBottom.setViewCompositionStrategy(compositionStrategy)
            // Its visibility is toggled in dispatchState from isQuickScannerEnabled.
            composeBottom.setContent { BottomContent(viewModel) }

        }

        // Each key here must equal the requestKey of the dialog shown in onEffect, such as
        // "locationDialogRequestKey" in the ShowLocationDialog branch, or no handler receives its
        // result. The HomeFragmentLambda index selects the handler for that key.
        showConfirmDialog(
            "locationDialogRequestKey",
            HomeFragmentLambda(this, 1),
        )
        showConfirmDialog(
            "AtRangeConfirmationKey",
            HomeFragmentLambda(this, 2),
        )
        // This is the only key registered with two handlers; its review dialog has both a blue and
        // a white button.
        showConfirmDialog(
            "appReviewKey",
            HomeFragmentLambda(this, 3),
            HomeFragmentLambda(this, 4),
        )
        showConfirmDialog(
            "goToFeedbackKey",
            HomeFragmentLambda(this, 5))
        showConfirmDialog(
            "goToStoreKey",
            HomeFragmentLambda(this, 6))
        // These two keys are the ones passed to CompleteProfilePrompt.show by the
        // PromptCreateEvents and PromptBrowseEvents effects.
        showConfirmDialog(
            "promptCompleteProfileCreateEvent",
            HomeFragmentLambda(this, 7))
        showConfirmDialog(
            "promptCompleteProfileBrowseEvents",
            HomeFragmentLambda(this, 8))

        // Registered on the parent fragment manager with this fragment as lifecycle owner, so the
        // listener is removed when the fragment is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "completeProfileRequest", this,
            CompleteProfileRequestListener(this))
    }

    override suspend fun dispatchState(state: HomeState) {
        val homeState = state as HomeState
        // The loading flag from each state is passed on, with null as the second argument.
        setErrorState(homeState.isLoading, null)
        // Visibility of the mode button and the bottom scanner area follows the flags on each new
        // state.
        binding?.apply {
            (panel.mode as AppCompatImageView).isVisible = homeState.isCommunityEnabled
            composeBottom.isVisible = homeState.isQuickScannerEnabled

            // EnabledState shows the top Compose view and replaces its content with a message
            // built from that state; MenuState only hides it, leaving the old content in place.
            when (val verification = homeState.emailVerification) {
                is EnabledState -> {
                    composeTop.isVisible = true
                    composeTop.setContent { MessageOuter(verification) }
                }

                is MenuState -> {
                    composeTop.isVisible = false
                }
            }
            // A null listState leaves the header showing whatever list it was last given.
            homeState.listState?.let { listState -> headerCompose.setContent { HomeList(listState) } }

        }
        // An active action icon picks the first drawable id and an inactive one picks the second.
        // The drawable is reloaded on every state, not only when the flag changes.
        val iconRes = when (homeState.isActionIconActive) {
            true -> 2131231555
            else -> 2131231542
        }

        binding?.let {
            // The drawable is resolved with the root view's context and set on the quaternary
            // panel image, the same view that has the click listener with index 0.
            val dPanelMode = ContextCompat.getDrawable(it.root.context, iconRes)
            (it.panel.quaternary as AppCompatImageView).setImageDrawable(dPanelMode)
        }
    }

    /**
     * Each effect is handled exactly once, in one branch. Navigation branches go through
     * navigateIfCurrent with a fixed action id or generated directions.
     */
    override fun onEffect(effect: NavigationEffect) {
        when (val sideEffect = effect as NavigationEffect) {
            NavigateUp -> ActionOnlyNavDirections(2131361915).navigateIfCurrent()
            // The latest privacy policy isn't accepted yet: the updated policy page asks for it.
            DashboardEffect.ShowPrivacyPolicy -> ActionOnlyNavDirections(
                com.dralatia.library.R.id.action_homeFragment_to_updatedPrivacyPolicy).navigateIfCurrent()
            // The Angry Birds promotion (its flag on) opens the game's page; Settings opens the settings tab.
            DashboardEffect.OpenAngryBirds -> ActionOnlyNavDirections(
                com.dralatia.library.R.id.action_homeFragment_to_angryBirds).navigateIfCurrent()
            DashboardEffect.OpenSettings -> ActionOnlyNavDirections(
                com.dralatia.library.R.id.action_homeFragment_to_settings).navigateIfCurrent()
            // The event section's create button opens the create-event form.
            DashboardEffect.OpenCreateEvent -> ActionOnlyNavDirections(
                com.dralatia.library.R.id.action_homeFragment_to_createEvent).navigateIfCurrent()
            // "See all events" opens the event range picker: the range picked there is the one whose events Home shows.
            DashboardEffect.OpenEvents -> ActionOnlyNavDirections(
                com.dralatia.library.R.id.action_homeFragment_to_selectEventRange).navigateIfCurrent()
            // The event section's header icon opens the events info page.
            DashboardEffect.ShowEventsInfo -> ActionOnlyNavDirections(
                com.dralatia.library.R.id.action_homeFragment_to_aboutRangeEvent).navigateIfCurrent()
            // The range found nearby opens its details page.
            is DashboardEffect.OpenRangeDetails -> startActivity(app.ui5.RangeDetailHelper.createRangeDetailIntent(requireContext(), sideEffect.range.id, null))
            is InitialFetchError -> RequestHelpers.showErrorDialog(this, sideEffect.error)
            is ErrorEffect -> RequestHelpers.showErrorDialog(this, sideEffect.error)
            is CoroutineContextEffectBase -> {
                getString(2132018330)
                // The receiver used here is always null, so this branch always throws.
                throw NullPointerException()
            }
            // The dialog appears only when the host activity exists and missingPermissions returns
            // a non-null value. Otherwise, including when the fragment has no activity, the view
            // model is told at once that location is enabled.
            ShowLocationDialog -> {
                val hostActivity = activity
                if (hostActivity != null && hostActivity.missingPermissions() != null) {
                    val config = DialogConfig(
                        title = getString(2132018069),
                        message = getString(2132018068),
                        blueButton = getString(2132018322),
                        iconResId = 2131231380,
                        requestKey = "locationDialogRequestKey",
                    )
                    // Shown on the child fragment manager; the user's choice comes back through
                    // the handler registered for "locationDialogRequestKey".
                    FragmentLauncher.newInstance(config).show(childFragmentManager,
                        "locationDialogTag")
                } else lifecycleScope.launch { viewModel.onLocationEnabled() }
            }

            // A two-button confirmation whose result returns through "AtRangeConfirmationKey".
            ShowAtRangeConfirmation -> {
                FragmentLauncher.newInstance(
                    DialogConfig(
                        title = getString(2132017286),
                        message = getString(2132017285),
                        blueButton = getString(2132017449),
                        whiteButton = getString(2132017349),
                        iconResId = 2131231357,
                        requestKey = "AtRangeConfirmationKey",
                    )
                ).show(childFragmentManager, "AtRangeConfirmationTag")
            }

            is ShowMultipleRangesNearbySelector -> {
                // The range picker opens on the nearby ranges, as for ShowMultipleRangesNearbySelectorAction.
                HomeToSelectRangeAction(sideEffect.ranges.toTypedArray()).navigateIfCurrent()

            }

            is GoToHybridRangeSelector -> {
                // The range carried by the effect is handed to the range selector helper.
                openRangeSelector(sideEffect.range)
            }

            OpenRangeSelector -> {
                activity?.let {
                    // The activity is addressed by class name; when the fragment has no activity,
                    // nothing is launched.
                    val intent = Intent().setClassName(it, "com.dralatia.library.view.activities.RangeSelectorActivity")
                    rangeSelectorLauncher.launch(intent)
                }
            }

            is GoToScanQRCode -> {
                // Opens the QR scanner for the range carried by the effect.
                openScanQrForRange(sideEffect.range)
            }

            is ShowReviewDialog -> {
                // The review dialog sets imageHeightDp to 42; its result returns through
                // "appReviewKey", which has two handlers.
                FragmentLauncher.newInstance(
                    DialogConfig(
                        title = getString(2132017940),
                        message = getString(2132017944),
                        blueButton = getString(2132017242),
                        whiteButton = getString(2132017241),
                        iconResId = 2131231355,
                        requestKey = "appReviewKey",
                        imageHeightDp = 42,
                    )

                ).show(childFragmentManager, "appReviewTag"
                )
            }

            is ShowStoreDialog -> {
                // Same layout as the review dialog but with a 33 dp image and the "goToStoreKey"
                // request key.
                FragmentLauncher.newInstance(
                    DialogConfig(
                        title = getString(2132017973),
                        message = getString(2132017943),
                        blueButton = getString(2132018322),
                        whiteButton = getString(2132017243),
                        iconResId = 2131231353,
                        requestKey = "goToStoreKey",
                        imageHeightDp = 33,
                    )
                ).show(childFragmentManager, "goToStoreTag")
            }

            // Uses the same white-button label as the store dialog, with results going to
            // "goToFeedbackKey".
            ShowFeedbackDialog -> {
                FragmentLauncher.newInstance(
                    DialogConfig(
                        title = getString(2132017941),
                        message = getString(2132017942),
                        blueButton = getString(2132018699),
                        whiteButton = getString(2132017243),
                        iconResId = 2131231354,
                        requestKey = "goToFeedbackKey",
                        imageHeightDp = 42,
                    )
                ).show(childFragmentManager, "goToFeedbackTag")
            }

            is GoToStoreListing -> {
                // Skipped when the fragment has no host activity.
                activity?.openCommunityStoreListing()
            }

            OpenContactUs -> {
                openContactUs()
            }

            // requireContext throws IllegalStateException if the fragment is no longer attached,
            // unlike the branches that use activity?.
            OpenCheckout -> startActivity(
                Intent().setClassName(requireContext(),
                    "com.dralatia.library.view.activities.CheckOutGamesActivity"))

            is GoToGlobalTournament -> {
                // The challenge is passed to the tournament activity under the "EXTRA_CHALLENGE"
                // extra.
                startActivity(
                    Intent().setClassName(requireContext(),
                        "com.dralatia.library.view.activities.GlobalTournamentActivity").putExtra(
                        "EXTRA_CHALLENGE", sideEffect.challenge))
            }

            is ResolveLocationSettings -> imageLauncher.launchResolution(sideEffect.resolvable)
            is ShowMultipleRangesNearbySelectorAction -> HomeToSelectRangeAction(
                sideEffect.rangeIds.toTypedArray()).navigateIfCurrent()

            is RequestLocationPermission -> if (!locationPermissionLauncher.requestMissingPermissions(
                    activity)
            ) {
                lifecycleScope.launch { viewModel.onLocationPermissionGranted() }
            }

            // These four effects each navigate with their own fixed action id and no arguments.
            CloseEffect -> ActionOnlyNavDirections(2131361903).navigateIfCurrent()
            DismissEffect -> ActionOnlyNavDirections(2131361912).navigateIfCurrent()
            BackEffect -> ActionOnlyNavDirections(2131361913).navigateIfCurrent()
            CancelEffect -> ActionOnlyNavDirections(2131361910).navigateIfCurrent()
            is GoToEventDetails -> {
                // The event id from the effect becomes the argument of the generated directions.
                HomeToEventDetailsAction(sideEffect.eventId).navigateIfCurrent()
            }

            RetryEffect ->
                ActionOnlyNavDirections(2131361911).navigateIfCurrent()

            // HomeDirections is the ChangeEmailAction class imported under another name, so this
            // effect opens that action.
            ClearEffect -> HomeDirections().navigateIfCurrent()
            // No requestKey is given and the tag is null, so nothing listens for this dialog's
            // result. Creating an event while one is active (the view model's ShowCreateEventIntro)
            // shows it: inferred, Home's one dialog that no effect sent, with the events' icon.
            ShowShareSheet, DashboardEffect.ShowCreateEventIntro -> {
                // Unlike the dialogs above, this one is shown on the parent fragment manager, and
                // the shared button label is passed through capitalizeWords.
                FragmentLauncher.newInstance(
                    DialogConfig(
                        title = getString(2132018479),
                        message = getString(2132018480),
                        blueButton = getString(2132018322).capitalizeWords(),
                        iconResId = 2131231356,
                    )
                ).show(parentFragmentManager, null)
            }

            PromptBrowseEvents -> {
                // Both prompts use request keys registered in onViewCreated, so their answers
                // reach HomeFragmentLambda indices 8 and 7.
                CompleteProfilePrompt.show(this, "promptCompleteProfileBrowseEvents")
            }

            PromptCreateEvents -> {
                CompleteProfilePrompt.show(this, "promptCompleteProfileCreateEvent")
            }

            DismissAllEffect -> ActionOnlyNavDirections(2131361908).navigateIfCurrent()
            // One range nearby, a monitor range (the view model's ShowCheckInUnavailable): joined over its Wi-Fi, as the range picker does.
            OpenWifi, DashboardEffect.ShowCheckInUnavailable -> wifiConnectorLauncher.launch(Intent().setClassName(
                requireContext(),
                "com.dralatia.library.view.activities.WiFiConnectorActivity"))

            ReturnEffect -> ActionOnlyNavDirections(2131361905).navigateIfCurrent()
            // The delete dialog has no request key and is tinted with IconResources.iconTint
            // converted to an ARGB int.
            ShowDeleteDialog -> {
                FragmentLauncher.newInstance(
                    DialogConfig(
                        title = getString(2132017781),
                        message = getString(2132017780),
                        blueButton = getString(2132018322).capitalizeWords(),
                        iconResId = 2131231420,
                        colorInt = IconResources.iconTint.toArgb())
                ).show(parentFragmentManager, null)
            }
        }
    }

    /**
     * Builds the card list and the promotion card from one HomeListState, then passes them to
     * HomeScreen with callbacks that are remembered on this fragment.
     */
    @Composable
    fun HomeList(listState: HomeListState) {
        // One ChallengeCard per challenge, in the order given.
        val challengeCards = listState.challenges.map { ChallengeCard(it) }
        // One card holds the event section of the home range.
        // Every promotion card gets the same title and subtitle strings.
        val eventCards = listOf(EventsCard(listState.eventState, listState.eventRangeState))
        // Only the first promotion is used; an empty list gives null, and then no promotion card
        // is passed.
        val promotion = listState.promos.firstOrNull()
            val title = getString(2132018507)
            val subtitle = getString(2132018506)
        // Challenges come first, then the event section, then one EmptyCard. With 2 challenges
        // this gives 4 cards, and with no challenges the list still holds the EmptyCard.
        val cards = challengeCards + eventCards + listOf(EmptyCard.INSTANCE)
        // With promos holding three entries, only the first becomes a card; with none, promoCard
        // is null.
        val promoCard = promotion?.let { PromoCard(it, title, subtitle) }
        // Keying remember on the fragment returns the same function reference on each
        // recomposition, so HomeScreen receives stable callback instances; the lambdas and
        // handlers below follow the same rule.
        val onPromotionTap = remember(this) {
            // A reference to onPromotionTap, bound to this fragment.
            this::onPromotionTap
        }
        // Arguments are positional, so their order must stay aligned with HomeScreen's parameters;
        // swapping two handlers of the same type would still compile.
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

    /** A tap on the promotion card subscribes to the promotion it shows. */
    fun onPromotionTap(promotion: Permission) {
        // The subscription runs in the view-scoped coroutine launcher, so it is tied to the view's
        // scope.
        launchInViewScope { HomeSubscribeCoroutine(this@HomeFragment, promotion)() }
    }

}
