package app.player

import com.dralatia.library.enums.Stance

/** The stance the player taps on the stance screen. */
data class SelectStance(val stance: Stance) : PlayerIntent
