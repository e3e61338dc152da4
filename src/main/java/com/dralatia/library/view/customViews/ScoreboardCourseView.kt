/*
 * Course header view that inflates one child layout, pins it to all four sides of itself with a
 * ConstraintSet and looks up eight text and icon views. setCourseDisplayData turns a Provider into
 * a MenuOption and chooses what to show by the ordinal of its type: just a name, a subtitle with a
 * tee or detail line, or a subtitle with hole count, par and tee. The hole and par lines are built
 * as HTML with the number in bold and passed to htmlToSpanned.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dralatia.library.R
import app.map.MenuOption
import app.map.Provider
import app.dralatia.mappers.HoleCount
import app.model.Tee
import app.ui5.htmlToSpanned

class ScoreboardCourseView(context: Context, set: AttributeSet?) : ConstraintLayout(context, set, 0) {
    val nameText: TextView
    val subtitleText: TextView
    val parText: TextView
    val holeText: TextView
    val distanceText: TextView
    val distanceIcon: AppCompatImageView
    val detailText: TextView
    val detailIcon: AppCompatImageView

    init {
        val view = LayoutInflater.from(context).inflate(2131558709, this, false)
        val constraintSet = ConstraintSet()
        addView(view)
        constraintSet.clone(this)
        val id = this.id
        // The side arguments are ConstraintSet.TOP (3), START (6), BOTTOM (4) and END (7), each
        // tied to the same side of this layout.
        constraintSet.connect(view.id, 3, id, 3)
        constraintSet.connect(view.id, 6, id, 6)
        constraintSet.connect(view.id, 4, id, 4)
        constraintSet.connect(view.id, 7, id, 7)
        constraintSet.applyTo(this)
        // Six fields are bound to an id with a different name, such as parText to detailText; the
        // setters below write to whichever view the id gives.
        nameText = findViewById(R.id.nameText)
        subtitleText = findViewById(R.id.subtitleText)
        parText = findViewById(R.id.detailText)
        holeText = findViewById(R.id.detailIcon)
        distanceText = findViewById(R.id.parText)
        distanceIcon = findViewById(R.id.holeText)
        detailText = findViewById(R.id.distanceText)
        detailIcon = findViewById(R.id.distanceIcon)
    }

    fun applyBadgeColor(tee: Tee, view: AppCompatImageView) {
        view.visibility = View.VISIBLE
        // The cast needs the icon's drawable to be a GradientDrawable, and parseColor throws
        // IllegalArgumentException for a color string it cannot read.
        val drawable = view.drawable as GradientDrawable
        drawable.setColor(Color.parseColor(tee.color))
        drawable.setStroke(1, resources.getColor(2131100501))
    }

    fun setCourseDisplayData(course: Provider) {
        setCourseDisplayData(course.provide())
    }

    private fun setCourseDisplayData(displayData: MenuOption) {
        val title = displayData.title
        // A null type throws here through the not-null assertion.
        when (displayData.type!!.ordinal) {
            0 -> setSingleLineData(title)
            1 -> {
                nameText.visibility = View.GONE
                subtitleText.text = title
                val displayTee = displayData.target
                if (displayTee != null) {
                    detailText.text = displayTee.name
                    applyBadgeColor(displayTee, detailIcon)
                } else {
                    detailText.text = displayData.subtitle
                }
            }
            2 -> {
                nameText.visibility = View.GONE
                subtitleText.text = title
                val holeType = displayData.callback
                // Each part is set only when present; otherwise its view keeps its earlier
                // content.
                if (holeType != null) setHoleType(holeType)
                val hint = displayData.hint
                if (hint != null) setParInfo(hint)
                val displayTee = displayData.target
                if (displayTee != null) {
                    distanceText.text = displayTee.name
                    applyBadgeColor(displayTee, distanceIcon)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun setSingleLineData(courseName: String) {
        nameText.visibility = View.VISIBLE
        nameText.text = courseName
    }

    private fun setHoleType(holeType: HoleCount) {
        val text = when (holeType.ordinal) {
            0 -> {
                // replace marks every occurrence of the number, not only the first.
                htmlToSpanned(context.getString(2132017920).replace("18", "<b>18</b>"))
            }
            1 -> {
                htmlToSpanned(context.getString(2132017321).replace("9", "<b>9</b>"))
            }
            2 -> {
                htmlToSpanned(context.getString(2132017918).replace("9", "<b>9</b>"))
            }
            else -> throw NoWhenBranchMatchedException()
        }
        holeText.text = text
    }

    private fun setParInfo(parStr: String) {
        // The par value is spliced in as text in place of every %s, inside bold tags: with "72",
        // the placeholder becomes <b>72</b>.
        val formatted = htmlToSpanned(context.getString(2132018409).replace("%s", "<b>$parStr</b>"))
        parText.text = formatted
    }
}
