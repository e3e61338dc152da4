package app.dashboard

import app.model.Range
import java.io.Serializable

/** The range whose pay-to-play bay code the scanner expects (ScanQRCodeActivity with pay_to_play). */
data class TrmPayToPlayData(val range: Range) : Serializable
