/*
 * Turns one untyped callback into event-specific handlers. The id fixed at construction selects
 * how each incoming value is cast and, in most cases, wrapped in or mapped to an event object
 * before it goes to the same callback. Each instance is itself an (Any?) -> Unit, so it can be
 * passed wherever such a handler is expected, as ScreenContent does for range rows.
 */
package app.dispatch2

import app.country.Selection
import app.country.SelectCountry
import app.coach.AssignmentCardTap
import app.eventdetail.ButtonController
import app.eventdetail.ButtonActive
import app.eventdetail.EventDetailItem
import app.event.create.OnEventNameChange
import app.event.create.OnEventDescriptionChange
import app.event.create.OnTermsCheckedChange
import app.event.create.TermsAccepted
import app.event.create.TermsRejected
import app.eventjoin.UpdateAgreed
import app.countries.ActiveEventFilter
import app.countries.SearchQuery
import app.countries.RangeSelected
import app.countries.FilterSelected
import app.dashboard.HomeTab
import app.model.Range
import app.dralatia.mappers.HoleCount
import taldabex.SelectHoleType
import app.toggle.ToggleItem
import app.toggle.ItemSelected
import app.toggle.ItemToggled
import R0.r_2

/**
 * caseId never changes, so one dispatcher always applies the same conversion; any id outside 0–24
 * falls through to the String branch.
 */
class EventDispatcher(
    val caseId: Int,
    val callback: (Any?) -> Unit,
) : (Any?) -> Unit {

    /**
     * Every branch casts obj with an unchecked `as`, so a value of the wrong type, or null, throws
     * instead of reaching callback.
     */
    override fun invoke(obj: Any?) {
        when (caseId) {
            0 -> callback.invoke(obj as Range)
            1 -> callback.invoke(obj as Range)
            2 -> callback.invoke(AssignmentCardTap(obj as String))
            3 -> callback.invoke(SelectCountry(obj as Selection))
            4 -> {
                // Only 0 maps to ActiveEvents; any other Int, such as 1 or -1, gives AllRanges.
                val option = if (obj as Int == 0) ActiveEventFilter.ActiveEvents
                else ActiveEventFilter.AllRanges
                callback.invoke(option)
            }
            5 -> callback.invoke(ItemSelected(obj as ToggleItem))
            6 -> {
                val item = obj as ToggleItem
                // The event carries the inverse of the current state: an item with selected = true
                // yields ItemToggled(item, false).
                callback.invoke(ItemToggled(item, !item.selected))
            }
            7 -> {
                val tab = if (obj as Int == 0) HomeTab.Explore else HomeTab.MyEvents
                callback.invoke(tab)
            }
            8 -> callback.invoke(OnTermsCheckedChange(obj as Boolean))
            9 -> callback.invoke(obj as String)
            10 -> callback.invoke(OnEventNameChange(obj as String))
            // A true value forwards nothing; only false produces TermsRejected.
            11 -> if (!(obj as Boolean)) callback.invoke(TermsRejected)
            12 -> callback.invoke(OnEventDescriptionChange(obj as String))
            13 -> if (!(obj as Boolean)) callback.invoke(TermsAccepted)
            14 -> callback.invoke(obj as EventDetailItem)
            15 -> callback.invoke(obj as EventDetailItem)
            16 -> {
                // true maps to ButtonActive and false to ButtonController.
                val state = if (obj as Boolean) ButtonActive else ButtonController
                callback.invoke(state)
            }
            17 -> callback.invoke(SearchQuery(obj as String))
            18 -> callback.invoke(RangeSelected(obj as Range))
            19 -> callback.invoke(FilterSelected(obj as ActiveEventFilter))
            20 -> callback.invoke(obj as String)
            21 -> callback.invoke((obj as r_2).a())
            22 -> callback.invoke(obj as String)
            23 -> callback.invoke(UpdateAgreed(obj as Boolean))
            24 -> callback.invoke(SelectHoleType(obj as HoleCount))
            else -> callback.invoke(obj as String)
        }
    }
}
