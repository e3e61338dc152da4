/*
 * Holds a range plus an optional paid-range ID and expiration date string.
 */
package app.ui6

import app.model.Range

data class TRHLauncherConfiguration(
    val range: Range,
    val trmPaidRangeId: String?,
    val trmPaidExpirationDate: String?)
