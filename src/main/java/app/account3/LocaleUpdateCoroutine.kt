/*
 * Sends the locale string to updateEmailAddress and emits the result either way; on success it
 * also gives the Airship helper a rebuilt Locale and tracks an action event.
 */
package app.account3

import androidx.lifecycle.LiveDataScope
import app.analytics.ActionEvent
import app.core3.ModuleBindings
import app.dralatia.mappers.LanguageCodes
import java.util.Locale

suspend fun updateLocale(
    collector: LiveDataScope<Any>,
    vm: AirshipViewModel,
    locale: String
) {

    val result = vm.repository.updateEmailAddress(locale)

    if (result.isSuccess) {
        // A missing stored language code falls back to English US, and the country comes from the
        // module bindings' locale.
        val language = vm.pushHelper.localeSettings.storage.getLanguageCode() ?: LanguageCodes.English_US.code
        val newLocale = Locale(language, ModuleBindings.locale().country)
        vm.airshipHelper.setLocale(newLocale)
        vm.tracker.track(ActionEvent(locale, 2))
    }

    collector.emit(result)
}
