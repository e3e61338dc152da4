package app.gamedetails

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Base of the game details' stat views (the Kotlin form of ViewStateView.java, which is decompiled
 * over obfuscated names): each shows the newest value of its state, set by [emitViewState], through
 * [onEvent] once it is attached to its lifecycle's views; its taps come out of [onClick].
 */
abstract class ViewStateView<T>(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var binding: ViewBinding? = null

    protected abstract val _viewState: MutableStateFlow<T>

    /** Read first after construction, when the subclass has set [_viewState]. */
    val viewState: StateFlow<T> by lazy { _viewState.asStateFlow() }

    val _onClick = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val onClick: SharedFlow<Any> = _onClick

    init {
        // Posted, so it runs once the view is attached and its lifecycle owner can be found.
        post { findViewTreeLifecycleOwner()?.lifecycleScope?.launch { viewState.collect { onEvent(it) } } }
    }

    suspend fun emitViewState(value: T) = _viewState.emit(value)

    abstract suspend fun onEvent(event: T)
}
