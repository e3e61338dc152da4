package app.dashboard

import app.coroutine.EventsListData

/** The two tabs of Home's event section. */
enum class HomeTab { Explore, MyEvents }

/** BuildHomeStateAction's name for [HomeTab]. */
typealias EventTab = HomeTab

/** Home's event section: the events of the selected range, or the first-time section. */
enum class EventSectionType { Event, FirstTime }

/**
 * Home's event section, as BuildHomeStateAction builds it: the selected tab, the explore and joined
 * event lists, the kind of section, whether private events may be created, and whether creating one
 * runs through the wizard.
 */
data class EventSectionState(
    val selectedTab: HomeTab,
    val events: EventsListData,
    val type: EventSectionType,
    val canCreatePrivateEvent: Boolean,
    val isWizardEnabled: Boolean,
)

/** The range Home's events are for: its name, and how many events it runs ([label]). */
data class RangeState(val title: String, val label: Int)
