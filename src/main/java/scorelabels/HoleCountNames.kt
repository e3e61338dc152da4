package scorelabels

import app.dralatia.mappers.HoleCount
import com.dralatia.library.R

/** The name of a virtual-golf round's holes, as the session marker shows it. */
val HoleCount.gameNameResId: Int
    get() = when (this) {
        HoleCount.FULL_18 -> R.string.holes_18
        HoleCount.BACK_9 -> R.string.holes_back_9
        HoleCount.FRONT_9 -> R.string.holes_front_9
    }
