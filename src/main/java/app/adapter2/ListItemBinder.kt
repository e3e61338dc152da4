/*
 * Binds one of three list row layouts, chosen by the constructor used: a range row, a timestamp
 * row or a skill-level row. Each constructor fixes kind and stores the callback in data. bind then
 * casts both the item and the holder's binding to the types that kind implies, so a holder must
 * only receive items of its own row type. Click listeners are set again on every bind with the
 * current item, so a recycled row does not keep an old one.
 */
package app.adapter2

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.callbacks.CallbackDispatcher
import app.clubs.ui.AllClubsHost
import app.databinding.ItemRangeBinding
import app.databinding.ItemSkillLevelBinding
import app.databinding.ItemTimestampBinding
import app.flow.ItemSelectedListener
import app.holders.ClubViewHolder
import app.model.LocationState
import app.model.Range
import ui.selection.SelectableItem
import ui.selection.SelectionState
import app.sessionlist.ThemeChoice
import app.ui4.CustomSwitchViews
import app.ui5.SkillLevels
import app.ui5.ViewBindings
import app.util.TextFormat
import models.Timestamp
import java.util.Locale

class ListItemBinder : ClubViewHolder {

    /**
     * 0 for range rows, 1 for timestamp rows, 2 for skill-level rows; bind treats any value other
     * than 0 or 1 as a skill-level row.
     */
    val kind: Int

    // Callback handed on to the row click listeners
    val data: Any

    constructor(v: ItemSkillLevelBinding, item: CallbackDispatcher) : super(v) {
        kind = 2
        data = item
    }

    constructor(itemSelected: ItemSelectedListener, view: ItemTimestampBinding) : super(view) {
        kind = 1
        data = itemSelected
    }

    constructor(itemSelected: ItemSelectedListener, view: ItemRangeBinding) : super(view) {
        kind = 0
        data = itemSelected
    }

    override fun bind(item: Any?) {
        when (kind) {

            0 -> {

                // Throws if item is null or is not a Range.
                item as Range
                val block = binding as ItemRangeBinding
                // icons
                block.mobileBadge.bindIconAndLabel(2131231442, 2132018893)
                block.monitorBadge.bindIconAndLabel(2131231389, 2132017707)

                // GONE drops a hidden badge from the layout. HYBRID shows both badges, MOBILE
                // shows only this one and MONITOR shows only the next.
                block.mobileBadge.root.visibility =
                    if (item.type == LocationState.MOBILE || item.type == LocationState.HYBRID) View.VISIBLE else View.GONE
                block.monitorBadge.root.visibility =
                    if (item.type == LocationState.MONITOR || item.type == LocationState.HYBRID) View.VISIBLE else View.GONE
                block.name.text = item.name

                block.root.setOnClickListener(DispatchingClickListener(block, this, item, 0))
            }

            1 -> {

                item as Timestamp
                val dateTime = Mi.u_2.r(Mi.f_2.m(item.date.time), Mi.r_2.p())
                val builder = Oi.r_2()
                builder.b(Oi.g_2(1))
                var formatter = builder.p().g(Ni.f_2.a)
                val locale = Locale.getDefault()
                // When the formatter's b differs from the default locale, the formatter is rebuilt
                // from its other values with that locale, so dates follow the device setting at
                // bind time.
                if (formatter.b != locale) {
                    formatter = Oi.b_2(formatter.a, locale, formatter.c, formatter.d, formatter.e)
                }
                val owner = formatter.b(dateTime.a.a)
                val color = if (item.highlighted) ThemeChoice.HIGHLIGHTED else ThemeChoice.DEFAULT
                val block = binding as ItemTimestampBinding
                block.title.text = item.title
                block.date.text = owner
                // INVISIBLE keeps the indicator's space, so the row layout does not shift between
                // highlighted and default rows.
                block.indicator.visibility = if (!color.showIndicator()) View.INVISIBLE else View.VISIBLE
                block.colorBar.setBackgroundColor(ViewBindings.context(block).getColor(color.colorRes()))

                block.root.setOnClickListener(DispatchingClickListener(block, this, item, 5))
            }

            else -> {
                item as SelectableItem
                val block = binding as ItemSkillLevelBinding

                block.root.setOnClickListener(AllClubsHost(this, 22, item))

                block.icon.setImageResource(SkillLevels.infoFor(item.skillLevel).imageRes)
                block.title.setText(SkillLevels.infoFor(item.skillLevel).title)
                block.description.setText(SkillLevels.infoFor(item.skillLevel).subtitle)

                // Only SELECTED checks the radio button and only ERROR sets its error; other
                // states leave both off.
                block.radioButton.isChecked = item.state == SelectionState.SELECTED
                // Ordinals 0 to 2 map to color resources, and any other ordinal throws
                // NoWhenBranchMatchedException, so a new SelectionState constant needs a branch
                // here.
                val defaultColor = when (item.state.ordinal) {
                    0 -> 2131100501
                    1 -> 2131100487
                    2 -> 2131100502
                    else -> throw NoWhenBranchMatchedException()
                }

                block.card.setStrokeColor(block.root.context.getColor(defaultColor));
                block.radioButton.setError(item.state == SelectionState.ERROR);
            }
        }
    }

    companion object {
        @JvmStatic
        fun CustomSwitchViews.bindIconAndLabel(
            @DrawableRes iconRes: Int,
            @StringRes labelNameRes: Int
        ) {
            iconImageView.setImageDrawable(
                ViewBindings.context(this).getDrawable(iconRes)
            )
            val label = ViewBindings.context(this).getString(labelNameRes)
            labelTextView.text = TextFormat.capitalize(label)
        }
    }
}
