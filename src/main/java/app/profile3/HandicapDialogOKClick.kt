package app.profile3

import java.math.BigDecimal

/**
 * Data-class equality uses BigDecimal.equals, so 5.0 and 5.00 are unequal.
 */
data class HandicapDialogOKClick(val handicap: BigDecimal) : ClubSelectionListener
