package app.dashboard

/**
 * Where a scanned QR code leads (ScanViewModel.resolveBarcode): a valid club code, a pay-to-play
 * bay code, a web link, or an invalid code.
 */
sealed interface PageLoader
