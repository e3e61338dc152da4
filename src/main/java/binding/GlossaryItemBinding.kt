package binding

import android.widget.LinearLayout
import android.widget.TextView

/** The views of a glossary row (layout glossary_row): the term's title and its description. */
class GlossaryItemBinding(@JvmField val root: LinearLayout, @JvmField val desc: TextView, @JvmField val title: TextView)
