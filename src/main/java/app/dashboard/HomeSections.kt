package app.dashboard

import app.coroutine.EventsListData

/** The two tabs of Home's event section. */
enum class HomeTab { Explore, MyEvents }

/** BuildHomeStateAction's name for [HomeTab]. */
typealias EventTab = HomeTab

/** Home's event section: the events of the selected range, or the first-time section. */
enum class EventSectionType { Event, FirstTime }

/** ComposeUiUtils's name for [EventSectionType]. */
typealias EventType = EventSectionType

/**
 * Home's event section, as BuildHomeStateAction builds it and ComposeUiUtils reads it: the selected
 * tab, the explore and joined event lists, the kind of section, whether private events may be
 * created (the create banner shows), and whether creating one runs through the wizard (the banner's
 * word shows).
 */
data class EventSectionState(
    val homeTab: HomeTab,
    val times: EventsListData,
    val eventType: EventType,
    val showBanner: Boolean,
    val isBannerContentVisible: Boolean,
)

/** BuildHomeStateAction's name for the selected tab. */
val EventSectionState.selectedTab: HomeTab get() = homeTab

/** The range Home's events are for: its name, and how many events it runs ([label]). */
data class RangeState(val title: String, val label: Int)
