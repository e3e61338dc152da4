package app.dashboard

/*
 * The names HomeFragment reads Home's state under, for the fields HomeState and HomeListState hold
 * under others (the same values).
 */

/** The community button shows. */
val HomeState.isCommunityEnabled: Boolean get() = shouldDisplayCommunity

/** The quick QR scanner shows. */
val HomeState.isQuickScannerEnabled: Boolean get() = quickQrScannerEnabled

/** The messages icon shows that there are unread messages. */
val HomeState.isActionIconActive: Boolean get() = hasUnreadMessages

/** The events of the selected tab: the range's events (Explore) or the user's (MyEvents). */
val HomeListState.events: List<EventListItem>
    get() = when (eventState.selectedTab) {
        HomeTab.Explore -> eventState.times.exploreList
        HomeTab.MyEvents -> eventState.times.myEventsList
    }

/** The nearby ranges the selector offers. */
val ShowMultipleRangesNearbySelector.ranges: List<String>
    @Suppress("UNCHECKED_CAST") get() = rangeIds as List<String>

/* DashboardViewModel's names for the same fields. */

val HomeState.content: HomeListState? get() = listState

/** Whether any event is active; creating an event then first shows its intro. */
val HomeState.showCreateEventIntro: Boolean get() = hasActiveZensaDex

val HomeListState.eventsSection: EventSectionState get() = eventState

val EventSectionState.eventToggleOption: HomeTab get() = selectedTab

/** Home opens to play now: the ranges nearby are searched at once. */
val Initialize.refreshLocation: Boolean get() = playNow

val EventToggleTapAction.option: HomeTab get() = eventToggleOption

val EventCardTapAction.event get() = rangeEvent
