/*
 * A form field that replaces its trailing content whenever its UI state changes: an asterisk for
 * required fields, an indeterminate ProgressBar, a check mark, or nothing. Each branch goes
 * through setContent, so at most one indicator is shown at a time.
 */
package com.dralatia.library.view.customViews.textinput

import android.content.Context
import android.graphics.drawable.RotateDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import com.dralatia.library.R
import kotlin.NoWhenBranchMatchedException as MissingBranchException
import app.form.EmptyState
import app.form.ErrorState
import app.form.FormField
import app.form.ErrorState2 as IdleState
import app.form.LoadingState
import app.form.SuccessState
import app.form.UiState

internal class TextInputView(context: Context, attrs: AttributeSet?) : FormField(context, attrs) {

    /**
     * ErrorState is matched by type and the other states by equality with their single instance;
     * any other UiState throws, so a new state needs its own branch here.
     */
    override fun onStateChanged(state: UiState) {
        when {
            state == IdleState.INSTANCE -> {
                // Required fields get a small asterisk tinted ui_blue; other fields show nothing
                // in this state.
                if (hasRequiredIndicator) {
                    setContent(
                        ImageView(context).apply {
                            setImageDrawable(
                                context.getDrawable(R.drawable.ic_asterisk_small).also {
                                    it?.setTint(resources.getColor(R.color.ui_blue))
                                }
                            )
                        }
                    )
                } else {
                    setContent(null)
                }
            }
            // LoadingState clears the content just like an error does.
            state is ErrorState || state == LoadingState.INSTANCE -> setContent(null)
            state == EmptyState.INSTANCE -> {
                // The cast throws ClassCastException if progress_2022 is not a RotateDrawable;
                // that drawable becomes the spinning indeterminate indicator.
                val progressDrawable = context.getDrawable(R.drawable.progress_2022) as RotateDrawable
                setContent(
                    ProgressBar(context).apply {
                        indeterminateDrawable = progressDrawable
                        isIndeterminate = true
                    }
                )
            }
            // A small check mark is shown, with no tint applied.
            state == SuccessState.INSTANCE -> {
                setContent(
                    ImageView(context).apply {
                        setImageDrawable(context.getDrawable(R.drawable.ic_check_small_2022))
                    }
                )
            }
            else -> throw MissingBranchException()
        }
    }
}
