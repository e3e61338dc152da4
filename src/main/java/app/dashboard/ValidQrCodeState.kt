package app.dashboard

/** A club QR code that the account check accepted (SessionHelper.requestLoad). */
object ValidQrCodeState : PageLoader

/** ScanViewModel's name for the accepted club code. */
typealias ClubItem = ValidQrCodeState
