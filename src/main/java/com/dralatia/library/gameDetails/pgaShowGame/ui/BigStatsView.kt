/*
 * A view that shows one headline statistic. It inflates a row layout into itself and binds that
 * row, then fills it in onEvent from a BigStatsData. The initial state in _viewState has an empty
 * title and an empty value.
 */
package com.dralatia.library.gameDetails.pgaShowGame.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.dralatia.library.R
import app.databinding.ItemRowBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.gamedetails.BigStatsClickJob
import app.gamedetails.BigStatsData
import app.gamedetails.ViewStateView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BigStatsView(context: Context, attrs: AttributeSet?) :
    ViewStateView<BigStatsData>(context, attrs) {

    override val _viewState = MutableStateFlow(BigStatsData(title = "", value = ""))

    init {
        // The layout is attached to this view, so the inflated row is the first child of the
        // returned root. That child, not the root, is what gets bound.
        val root = View.inflate(context, R.layout.item_row, this) as ViewGroup
        val contentView = root.getChildAt(0)
        binding = ItemRowBinding.bind(contentView)
        // Queues a layout request on the UI thread so that it runs after construction finishes.
        post { requestLayout() }
        // A tap goes into the view's click flow (BigStatsClickJob), which the page's tab collectors read.
        setOnClickListener { findViewTreeLifecycleOwner()?.lifecycleScope?.launch { BigStatsClickJob(this@BigStatsView).run() } }
    }

    override suspend fun onEvent(event: BigStatsData) {
        // An event is ignored if no binding has been set.
        val binding = binding as ItemRowBinding? ?: return
        // The icon is changed only when an id is given. A null id leaves the icon's visibility and
        // drawable as they were.
        event.iconResId?.let {
            binding.iconView.isVisible = true
            binding.iconView.setImageDrawable(context.getDrawable(it))
        }
        binding.titleText.text = event.title
        binding.subtitleText.text = event.value
        val unit = event.unit
        // A null or blank unit hides the unit text. A blank unit that is not null is still
        // assigned, but it stays hidden.
        binding.valueText.isVisible = !unit.isNullOrBlank()
        if (unit != null) binding.valueText.text = unit
    }
}
