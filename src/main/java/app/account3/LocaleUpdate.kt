package app.account3

import androidx.lifecycle.LiveDataScope

/** The language page's update as a liveData block: stores [locale] for the user (updateLocale). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LocaleUpdateCoroutine(vm: AirshipViewModel, locale: String, unused: Any?): suspend LiveDataScope<Any>.() -> Unit = {
    updateLocale(this, vm, locale)
}
