package app.profile3

import java.math.BigDecimal

/**
 * The handicap dialog's answer, the intent StatsViewModel names HandicapChanged.
 * Data-class equality uses BigDecimal.equals, so 5.0 and 5.00 are unequal.
 */
data class HandicapDialogOKClick(val handicap: BigDecimal) : ProfileNavigationEvent
