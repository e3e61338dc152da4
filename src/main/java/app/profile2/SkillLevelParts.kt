package app.profile2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.event.store.RowBinding

/*
 * The skill-level page's handicap row (a settings row, RowBinding) under the names SkillLevelFragment
 * reads it by: its icon, its title, the row itself, and its value (the handicap).
 */
val RowBinding.pic: ImageView get() = icon
val RowBinding.title: TextView get() = titleText
val RowBinding.item: View get() = root
val RowBinding.handicap: TextView get() = selection
