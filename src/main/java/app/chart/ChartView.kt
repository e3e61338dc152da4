/*
 * A base chart view that inflates a frame holding a content area and a two-button toggle group,
 * and fills the content area with a view its subclass supplies. Each value passed to onEvent goes
 * to updateSelection. That method asks the subclass for the value's selection type, checks the
 * matching toggle button, and publishes content the subclass builds for that type. Subclasses
 * implement the five abstract hooks, and the two format helpers turn integers into tagged spanned
 * text.
 */
package app.chart

import android.content.Context
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.FrameContainerBinding
import app.gamedetails.Main
import app.gamedetails.Secondary
import app.gamedetails.HitsUnit
import app.gamedetails.ToggleableUnit
import app.gamedetails.ViewStateView
import app.resources.TagSpanResources as TextFormattingUtil
import app.ui.tag.buildTagSpannedText
import app.viewbinding.ToggleGroupBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import kotlinx.coroutines.flow.MutableStateFlow

abstract class ChartView<T>(context: Context, attrs: AttributeSet?) :
    ViewStateView<Any?>(context, attrs) {

    /**
     * Backing flow exposed through _viewState; it starts at null.
     */
    private val mutableViewState: MutableStateFlow<Any?> = MutableStateFlow(null)

    override val _viewState: MutableStateFlow<Any?>
        get() = mutableViewState

    /**
     * Lazy, so the formatter is built with this view's context only on the first formatValueText
     * or formatLabelText call.
     */
    private val textFormattingUtil: TextFormattingUtil by lazy { TextFormattingUtil(context) }

    /**
     * Set once in init to the view returned by createContentView, which is also added to the
     * content frame.
     */
    var chartView: View? = null

    init {
        // Because this is passed as the root, the layout is attached to this view and the call
        // returns this, so child 0 is the inflated layout's root.
        val view = View.inflate(context, 2131558587, this)
        val childAt = (view as ViewGroup).getChildAt(0)
        // Each required lookup throws a NullPointerException naming the missing resource ID rather
        // than continuing with a null view.
        val contentFrame = ViewBindings.findChildViewById<FrameLayout>(childAt, 2131362199)
            ?: throw NullPointerException(
                "Missing required view with ID: " + childAt.resources.getResourceName(2131362199)
            )
        val toggleRoot = ViewBindings.findChildViewById<View>(childAt, 2131363134)
            ?: throw NullPointerException(
                "Missing required view with ID: " + childAt.resources.getResourceName(2131363134)
            )
        // The toggle group and both buttons are searched for inside the toggle root, not the outer
        // layout.
        val toggleGroup = ViewBindings.findChildViewById<MaterialButtonToggleGroup>(toggleRoot, 2131363136)
            ?: throw NullPointerException(
                "Missing required view with ID: " + toggleRoot.resources.getResourceName(2131363136)
            )
        val secondaryButton = ViewBindings.findChildViewById<MaterialButton>(toggleRoot, 2131363137)
            ?: throw NullPointerException(
                "Missing required view with ID: " + toggleRoot.resources.getResourceName(2131363137)
            )
        val extraButton = ViewBindings.findChildViewById<MaterialButton>(toggleRoot, 2131363138)
            ?: throw NullPointerException(
                "Missing required view with ID: " + toggleRoot.resources.getResourceName(2131363138)
            )
        val contentBinding = ToggleGroupBinding(
            toggleRoot as ConstraintLayout, toggleGroup, secondaryButton, extraButton
        )
        val frameContainerBinding = FrameContainerBinding(childAt as ConstraintLayout, contentFrame, contentBinding)
        // With selection required, the user cannot uncheck the last checked button, so one option
        // stays selected once any has been checked.
        toggleGroup.isSelectionRequired = true
        toggleGroup.addOnButtonCheckedListener(TargetToggleListener(frameContainerBinding, this))
        val inflater = LayoutInflater.from(context)
        frameContainerBinding.contentFrame.also {
            // createContentView runs inside the base constructor, before subclass properties are
            // initialized, so implementations must not depend on them.
            val contentView = createContentView(inflater)
            chartView = contentView
            it.addView(contentView)
        }
        // Assigned last; updateSelection returns early while binding is still null.
        binding = frameContainerBinding
    }

    /**
     * Used by updateSelection when the resolved type has ordinal 1, paired with the secondary
     * button.
     */
    abstract fun createSelectedContent(context: Context?, data: T): Any

    /**
     * Used by updateSelection when the resolved type has ordinal 0, paired with the extra button.
     */
    abstract fun createUnselectedContent(context: Context?, data: T): Any

    /**
     * Receives the content updateSelection built, only after the matching button has been checked.
     */
    abstract suspend fun publishSelection(data: Any)

    abstract fun resolveSelectionType(data: T): HitsUnit

    abstract fun createContentView(inflater: LayoutInflater): View

    /**
     * Wraps the integer's decimal string and the unit in a Main tag before building spans; for
     * example, 42 becomes the text "42".
     */
    fun formatValueText(
        value: Int,
        unit: ToggleableUnit?
    ): SpannedString = textFormattingUtil.buildTagSpannedText(Main(value.toString(), unit))

    /**
     * Same as formatValueText but wraps the string in a Secondary tag.
     */
    fun formatLabelText(
        value: Int,
        unit: ToggleableUnit?
    ): SpannedString = textFormattingUtil.buildTagSpannedText(Secondary(value.toString(), unit))

    suspend override fun onEvent(
        event: Any?
    ) {
        updateSelection(this, event)
    }

    companion object {
        /**
         * Does nothing when the view has no binding yet or the value is null. The cast to T is
         * unchecked, so a value of the wrong type fails only where a subclass uses it. Any type
         * ordinal other than 0 or 1 throws NoWhenBranchMatchedException before any button is
         * checked.
         */
        suspend fun <T> updateSelection(
            view: ChartView<T>,
            newValue: Any?
        ) {
            val binding = view.binding as FrameContainerBinding? ?: return
            if (newValue == null) return
            val type = view.resolveSelectionType(newValue as T)
            val inner = binding.contentBinding
            // Pick the toggle button for the selection type and the content to publish
            val pair = when (type.ordinal) {
                0 -> Pair(
                    inner.extra as MaterialButton,
                    view.createUnselectedContent(
                        binding.root.context, newValue as T
                    )
                )
                1 -> Pair(
                    inner.secondary as MaterialButton,
                    view.createSelectedContent(
                        binding.root.context, newValue as T
                    )
                )
                else -> throw NoWhenBranchMatchedException()
            }
            (inner.context as MaterialButtonToggleGroup)
                .check(pair.first.id)
            // The binding's context field holds the toggle group passed second to
            // ToggleGroupBinding in init; its button is checked before the content is published.
            view.publishSelection(pair.second)
        }
    }
}
