/*
 * Calls updateProfileUnits with the token and DispatchersHolder.GDO, and tracks a success. It then
 * sends LinkGdoSuccess, or LinkGdoError carrying the exception, to the view model's events.
 */
package app.account3

import app.events3.ScreenActionEvent
import app.dralatia.mappers.DispatchersHolder

suspend fun thirdPartyLogin(
    vm: ThirdPartyLoginViewModel,
    token: String
) {
    val result = vm.repository.updateProfileUnits(token, DispatchersHolder.GDO)

    if (result.isSuccess) {
        vm.tracker.track(ScreenActionEvent(3))
    }

    val event = when (val e = result.exceptionOrNull()) {
        null -> LinkGdoSuccess()
        else -> LinkGdoError(e)
    }
    vm.events.emit(event)
}
