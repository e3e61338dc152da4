/*
 * Builds a labelled text input from an inflated layout, with a tinted frame, a list of messages
 * below it and a slot for extra content. A StateFlow holds the current UiState. While the view is
 * attached, two lifecycle-scoped collectors render that state's messages and hand each state to
 * onStateChanged for subclasses. setState launches submit with a new state in the view tree's
 * lifecycle scope. setConfiguration sets the input type, hint, default messages, icon slot and
 * length limit. The text property writes the input without reporting to textStateFlow and keeps
 * the cursor where it can, while user edits are emitted there.
 */
package app.form

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import android.text.TextWatcher
import androidx.core.widget.doAfterTextChanged
import androidx.core.content.res.ResourcesCompat
import com.dralatia.library.R
import frequencylimit.ItemViewHolder
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class FormField(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    // region 状态与观察流

    private val stateFlowHolder = Channel<Unit>()
    /**
     * Starts at ErrorState2.INSTANCE; a StateFlow replays its current value, so each collector
     * started on attach renders it at once.
     */
    internal val stateFlow = MutableStateFlow<UiState>(ErrorState2.INSTANCE)
    val sharedStateFlow: StateFlow<UiState> = stateFlow
    /**
     * With no replay, text emitted while nothing collects is not kept for later subscribers.
     */
    internal val textStateFlowHolder = MutableSharedFlow<String>()
    val textStateFlow: SharedFlow<String> = textStateFlowHolder

    // endregion

    // region 内部状态

    private var textWatcher: TextWatcher? = null
    /**
     * Jobs launched in onAttachedToWindow, cancelled on detach so a reattached view does not run
     * duplicate collectors.
     */
    private val attachedJobs: MutableList<Job> = mutableListOf()
    private var currentHint: String = ""
    var hasRequiredIndicator: Boolean = false
    /**
     * Null in edit mode, where setConfiguration then leaves the input's typeface unchanged.
     */
    protected val typeface: Typeface? =
        if (!isInEditMode) ResourcesCompat.getFont(context, R.font.roboto_medium) else null

    /**
     * Default messages from the last configuration, shown whenever the state is not an ErrorState.
     */
    private val messages: MutableList<TitledIcon> = mutableListOf()

    /**
     * Colour from the state_mask_image attribute applied to message titles; null keeps the row
     * layout's own colour.
     */
    private val textColor: Int?

    // endregion

    // region 视图引用

    private val label: AppCompatTextView
    private val frameView: View
    val input: AppCompatEditText
    private val messagesContainer: LinearLayout
    private val contentContainer: FrameLayout

    // endregion
    // region 可观测文本

    var text: String
        get() = input.text.toString()
        set(value) {
            // Returning early keeps the cursor and avoids a needless setText for unchanged text.
            if (value == text) {
                return
            }

            // Selection is read before setText, because setText moves the cursor.
            val selectionStart = input.selectionStart
            val selectionEnd = input.selectionEnd
            val watcher = textWatcher
            // Removing the watcher around setText keeps programmatic text off textStateFlow; it is
            // re-added afterwards.
            if (watcher != null) {
                input.removeTextChangedListener(watcher)
                input.setText(value)
                // hasFocus is true if the input or any other child of this layout holds focus.
                updateHintVisibility(hasFocus())
                try {
                    // If the new text is shorter, the old range is out of bounds. For example,
                    // "hello" with the cursor at 5 set to "hi" throws, and the cursor goes to the
                    // end, position 2.
                    input.setSelection(selectionStart, selectionEnd)
                } catch (e: IndexOutOfBoundsException) {
                    input.setSelection(input.text.toString().length)
                }
                input.addTextChangedListener(watcher)
            } else {
                input.setText(value)
                updateHintVisibility(hasFocus())
                try {
                    input.setSelection(selectionStart, selectionEnd)
                } catch (e: IndexOutOfBoundsException) {
                    input.setSelection(input.text.toString().length)
                }
            }
        }

    // endregion

    init {
        // 填充容器布局
        val inflater = LayoutInflater.from(context)
        // attachToRoot true makes the inflated layout a child of this FrameLayout, so the
        // findViewById calls below resolve against it.
        inflater.inflate(R.layout.form_input_layout, this, true)

        // 初始化视图引用
        label = findViewById(R.id.form_label)
        frameView = findViewById(R.id.form_frame)
        input = findViewById(R.id.form_input)
        messagesContainer = findViewById(R.id.form_messages)
        contentContainer = findViewById(R.id.form_content_empty)

        // 读取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateAttrs)
        // The label colour changes only when the attribute is present; otherwise the layout's
        // colour stays.
        if (typedArray.hasValue(R.styleable.StateAttrs_state_text_color)) {
            label.setTextColor(typedArray.getColor(R.styleable.StateAttrs_state_text_color, 0))
        }
        textColor = if (typedArray.hasValue(R.styleable.StateAttrs_state_mask_image)) {
            typedArray.getColor(R.styleable.StateAttrs_state_mask_image, 0)
        } else {
            null
        }
        // The TypedArray must be recycled once all attributes are read.
        typedArray.recycle()

        input.onFocusChangeListener = View.OnFocusChangeListener { _: View, isFocused: Boolean ->
            updateHintVisibility(isFocused)
        }

        // Each edit the user makes is reported on textStateFlow; the text setter detaches this
        // watcher, so text set from code is not.
        textWatcher = input.doAfterTextChanged { edited ->
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch { emitText(edited) }
        }

        // Deferred until after the current frame, so the first hint/label choice sees the input's
        // actual focus.
        post {
            updateHintVisibility(input.isFocused)
        }
    }

    // The label is hidden and the hint shown only while the field is empty and unfocused
    private fun updateHintVisibility(show: Boolean) {
        val empty = input.text.toString().isEmpty() && !show
        // Example: empty text and no focus gives (false, currentHint), so the label becomes
        // INVISIBLE and the hint shows; text "a" gives (true, ""), so the label shows and the hint
        // is cleared.
        val hint = if (empty) Pair(false, currentHint) else Pair(true, "")
        val visible = hint.first
        val target = hint.second
        label.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        input.hint = target
    }

    // region UI 更新

    private fun setFrameColorResId(resId: Int) {
        // Tinting mutates the frame's background drawable with a colour resolved from the
        // resource.
        val color = context.getColor(resId)
        frameView.background.setTint(color)
    }

    private fun setMessages(items: List<TitledIcon>) {
        // All rows are rebuilt from scratch, so each call fully replaces what was shown.
        messagesContainer.removeAllViews()

        for (item in items) {
            val layout = LayoutInflater.from(messagesContainer.context)
                .inflate(R.layout.form_message, messagesContainer, false)
            val holder = ItemViewHolder.bind(layout)
            val title = item.title
            holder.titleView.text = title

            val attachImageDrawable = messagesContainer.context.getDrawable(item.iconRes)
            holder.imageView.setImageDrawable(attachImageDrawable)

            textColor?.let {
                holder.titleView.setTextColor(it)
            }

            messagesContainer.addView(holder.containerView)
        }
    }

    /**
     * Shows the configured messages, not those of an ErrorState, and makes the container visible.
     */
    protected fun revealMessages() {
        messagesContainer.visibility = View.VISIBLE
        setMessages(messages)
    }

    private fun applyMessages(items: List<TitledIcon>) {
        setMessages(items)
    }

    private suspend fun collectSharedState() {
        val scope = this
        // Collecting a StateFlow never completes, so this suspends until its job is cancelled on
        // detach.
        sharedStateFlow.collect { state -> scope.onStateChanged(state) }
    }

    /**
     * Default does nothing; subclasses override it to react to every state, including the initial
     * one.
     */
    open fun onStateChanged(state: UiState) {}

    /**
     * While the field is attached it follows its state: an error shows its messages under the
     * field (any other state the configured ones), and the subclass updates its content.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a view-tree lifecycle owner nothing is launched, so no messages or state
        // callbacks follow.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            sharedStateFlow.collect { state -> applyMessages(if (state is ErrorState) state.messages else messages) }
        }?.let { attachedJobs.add(it) }
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch { collectSharedState() }?.let { attachedJobs.add(it) }
    }

    override fun onDetachedFromWindow() {
        // Cancelling before super lets the collectors stop while the view is still in the
        // hierarchy.
        attachedJobs.forEach { it.cancel() }
        attachedJobs.clear()
        super.onDetachedFromWindow()
    }

    fun setContent(view: View?) {
        // A null view just empties the content slot.
        contentContainer.removeAllViews()
        if (view != null) {
            contentContainer.addView(view)
        }
    }

    fun setHint(text: String) {
        // Locale.ROOT makes lowercasing independent of the device locale; for example "EMAIL
        // ADDRESS" becomes "Email address", and an empty text stays empty.
        var formattedHint = text.lowercase(Locale.ROOT)
        if (formattedHint.isNotEmpty()) {
            formattedHint = formattedHint[0].uppercaseChar() + formattedHint.substring(1)
        }
        label.text = formattedHint
        input.hint = formattedHint
        // Kept so updateHintVisibility can restore this hint after it clears it.
        currentHint = formattedHint
    }

    fun setState(state: UiState) {
        // If the view has no lifecycle owner, for example before it is attached, the state is
        // dropped.
        val lifecycleOwner = findViewTreeLifecycleOwner()
        lifecycleOwner?.let {
            it.lifecycleScope.launch { submit(state) }
        }
    }

    /** The configuration last given as a property (the sign-up screen's form); it is applied as [setConfiguration] does. */
    var configuration: InputConfiguration? = null
        /**
         * The JVM name avoids a clash with setConfiguration(InputConfiguration), which has the
         * same JVM signature; assigning null stores it but leaves the view as it was.
         */
        @JvmName("assignConfiguration") set(value) {
            field = value
            value?.let { setConfiguration(it) }
        }

    fun setConfiguration(configuration: InputConfiguration) {
        input.inputType = configuration.type
        typeface?.let { input.typeface = it }
        setHint(configuration.hint)

        val messagesList = configuration.messages
        // Messages are shown before the stored list is replaced, so the stored list only sets what
        // later non-error states show.
        applyMessages(messagesList)
        messages.clear()
        messages.addAll(messagesList)

        // INVISIBLE keeps the slot's space in the layout rather than collapsing it.
        contentContainer.visibility =
            if (configuration.shouldShowIcon) View.VISIBLE else View.INVISIBLE

        val maxLength = configuration.maxLength
        if (maxLength != null) {
            // Replaces every existing input filter; a null maxLength leaves the current filters in
            // place.
            input.filters = arrayOf(
                InputFilter.LengthFilter(maxLength),
            )
        }

        hasRequiredIndicator = configuration.showRequiredIndicator
    }

    // endregion
}
