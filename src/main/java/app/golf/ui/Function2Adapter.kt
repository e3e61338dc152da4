/*
 * Adapts a one-argument callback to two arguments. Kind 0 wraps both dates in SetDuration, and
 * other kinds forward only the second.
 */
package app.golf.ui

import app.calendar.CalendarDate
import app.event.create.SetDuration

internal class Function2Adapter(
    private val kind: Int,
    private val callback: Function1<Any?, Unit>,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p: Any?, p1: Any?) {
        when (kind) {
            0 -> callback.invoke(SetDuration(p as CalendarDate, p1 as CalendarDate))
            else -> callback.invoke(p1)
        }
    }

}
