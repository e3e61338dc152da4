package app.view.state

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlinx.coroutines.flow.StateFlow

/**
 * The Kotlin members of StatefulFrameLayout: a subclass supplies the state source, the data view
 * and the no-data view as properties and handles its data states in the suspending [emitState].
 * [render] shows the no-data view for ReadyState.EMPTY and hands every other non-ready state to
 * the data view through [emitState].
 */
abstract class StateLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    abstract val state: StateFlow<ClubSpec>

    abstract val dataView: View

    abstract val noDataView: View

    abstract suspend fun emitState(state: ClubSpec)

    suspend fun render(state: ClubSpec) {
        if (dataView.parent == null) addView(dataView)
        if (noDataView.parent == null) addView(noDataView)
        noDataView.visibility = if (state === ReadyState.EMPTY) View.VISIBLE else View.GONE
        dataView.visibility = if (state is ReadyState) View.GONE else View.VISIBLE
        if (state !is ReadyState) emitState(state)
    }
}
