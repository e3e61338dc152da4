/*
 * A stateful frame layout for the message list. Its state starts as ReadyState.EMPTY, and
 * emitState forwards message data into a SessionListView. The empty-state layout is inflated as
 * noDataView while the view is constructed, and three of its child views must be present or
 * construction throws.
 */
package com.dralatia.library.messagecenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.MutableStateFlow
import app.messagecenter.MessagesData
import app.sessionlist.SessionListView
import app.view.state.ReadyState
import app.view.state.StatefulFrameLayout
import viewstate.ViewState

class MessageCenterView(context: Context, attrs: AttributeSet?) :
    StatefulFrameLayout(context, attrs, 0) {
    override val state: MutableStateFlow<ViewState> = MutableStateFlow(ReadyState.EMPTY)

    /**
     * Only MessagesData is accepted, and its data goes into the list view's own state flow. Any
     * other ViewState throws NoWhenBranchMatchedException instead of being ignored.
     */
    override suspend fun emitState(state: ViewState) {
        when (state) {
            is MessagesData -> {
                dataView.state.emit(state.data)
            }
            else -> throw NoWhenBranchMatchedException("handleDataState only accepts Messages instance")
        }
    }

    override val dataView: SessionListView = SessionListView(context)
    /**
     * Runs once during construction, so a layout lacking these children makes creating
     * MessageCenterView itself fail. The exception names the missing id by its resource name.
     */
    override val noDataView: ConstraintLayout = run {
        val view = LayoutInflater.from(this.context).inflate(2131558567, null, false)
        // Each required child view is checked in turn; the last checked id is reported if one is missing.
        var missingId = 2131362251
        if (ViewBindings.findChildViewById<TextView>(view, 2131362251) != null) {
            missingId = 2131362730
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362730) != null) {
                missingId = 2131363127
                if (ViewBindings.findChildViewById<TextView>(view, 2131363127) != null) {
                    return@run view as ConstraintLayout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
