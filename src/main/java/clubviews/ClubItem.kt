package clubviews

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The chart container's placeholder in lyt_game_details, shown until the page puts its shot chart in its place. */
class ClubItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
