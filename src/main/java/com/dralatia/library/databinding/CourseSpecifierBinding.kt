package com.dralatia.library.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R

/**
 * View binding of the course picker (layout activity_course_specifier): its header, the list's
 * title, the hole-type row and the course list (courseRecycler, as its list callbacks name it).
 */
class CourseSpecifierBinding(
    private val rootView: LinearLayout,
    @JvmField val header: CourseSpecifierHeaderBinding,
    @JvmField val title: TextView,
    @JvmField val holeTypeLayout: View,
    @JvmField val holeTypeSwitch: View,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {
    @JvmField val courseRecycler: View = recyclerView

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CourseSpecifierBinding {
            val root = inflater.inflate(R.layout.activity_course_specifier, null, false) as LinearLayout
            val header = root.findViewById<View>(R.id.course_specifier_header)
            return CourseSpecifierBinding(
                root,
                CourseSpecifierHeaderBinding(header, header.findViewById(R.id.backButton), header.findViewById(R.id.course_specifier_action)),
                root.findViewById(R.id.course_specifier_title),
                root.findViewById(R.id.course_specifier_hole_type),
                root.findViewById(R.id.course_specifier_hole_switch),
                root.findViewById(R.id.course_specifier_list),
            )
        }
    }
}

/** The course picker's header: the back button, the title BaseActivity.showTitle fills, and the action button. */
class CourseSpecifierHeaderBinding(
    private val rootView: View,
    @JvmField val backButton: AppCompatImageView,
    @JvmField val actionButton: View,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
