/*
 * Loads three data sources at the same time. It then combines them with feature flags, a stored
 * preference and the selected tab into a HomeListState, which it publishes together with the
 * unread-messages result.
 */
package app.dashboard

import app.remoteconfig.FeatureFlagManager
import app.model.Permission
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun DashboardViewModel.buildHomeStateAction() {
    // If any load or getOrThrow fails, the other loads are cancelled and the exception goes to the
    // caller, so no state is written.
    coroutineScope {
        val shouldDisplayCommunity = async { loadUnreadMessagesAction() }
        val challenges = async { loadChallengesAction() }
        val events = async { loadEventsAction() }
        val shouldDisplayCommunityV = shouldDisplayCommunity.await()
        val challengesV = challenges.await().getOrThrow()
        val eventsV = events.await().getOrThrow()
        val promos = mutableListOf<Permission>().apply {
            if (featureFlagManager.isEnabled("show_angry_birds_promo_card_enabled")) {
                add(Permission.ANGRY_BIRDS)
            }
            addAll(emptyList())
        }
        val shouldShowWhatsNow = systemRepository.preferences.sharedPreferences.getBoolean("pref_whats_new", true)
        val eventState = _state.value.listState
        // Keeps the tab from the previous state and falls back to Explore on the first build.
        val eventType = eventState?.eventState?.selectedTab ?: EventTab.Explore
        val featureFlags = featureFlagManager
        val canAddZensaDex = featureFlagManager.isEnabled("create_private_event_enabled")
        val isEventPickerFreeEnabled = featureFlags.isEnabled("create_private_event_date_picker_enabled")
        val isGroupPickerEnabled = featureFlags.isEnabled("create_private_event_participant_list_enabled")
        val isGameModePickerEnabled = featureFlags.isEnabled("create_private_event_game_modes_picker_enabled")
        // The wizard stays on unless all three picker flags are on; for example true, true, false
        // gives true.
        val isWizardEnabled = !(isEventPickerFreeEnabled && isGroupPickerEnabled && isGameModePickerEnabled)
        val eventState1 = eventsV.userEvents
        val userDetails = profileCompletion.value
        val fabState = eventsV.range
        // Event needs both a complete profile and a non-null range; otherwise the section is
        // FirstTime.
        val type = if (userDetails && fabState != null) EventSectionType.Event else EventSectionType.FirstTime
        val eventSectionState = EventSectionState(eventType, eventState1, type, canAddZensaDex, isWizardEnabled)
        val rangeState = fabState?.let { RangeState(it.name, eventState1.exploreList.size) }
        val listState = HomeListState(challengesV, promos, shouldShowWhatsNow, eventSectionState, rangeState)
        _listState.value = listState
        _emailVerification.value = shouldDisplayCommunityV
    }
}
