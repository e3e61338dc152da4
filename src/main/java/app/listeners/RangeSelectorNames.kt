package app.listeners

import app.model.LocationState

/*
 * The picker's intents and effects that no file declares. The view model sends six effects and
 * the fragment handles six, four of them under one name on both sides; the other two pairs are
 * one effect each under two names (GoToHome / NavigateUp, ClubSpec / OpenWifiConnector).
 */

/** The picker's loading overlay: the one the other screens show. */
internal typealias OverlayState = app.completeprofile2.OverlayState

/** The picker's way to the range player, under the name the fragment gives it. */
internal typealias GoToTrh = GoToTRH

/** The range kinds the picker routes by: a mobile range checks in by QR code, a monitor range over its Wi-Fi. */
internal object RangeType {
    val AUTO_SCORING = LocationState.MOBILE
    val ELITE_SCORING = LocationState.MONITOR
}

/** Leave the picker. */
internal object ServiceContainer : ItemListener

/** Play the selected range at the bay. */
internal object ConfirmSelection : ItemListener

/** Back up to the screen that opened the picker (Home). */
internal object NavigateUp : ValueListener

internal typealias GoToHome = NavigateUp

/** Join the range's Wi-Fi. */
internal object OpenWifiConnector : ValueListener

internal typealias ClubSpec = OpenWifiConnector

/** The view model's navigation: each destination is one effect for the screen. */
internal suspend fun RangeSelectorViewModel.navigate(destination: ValueListener) = sendEffect(destination)
