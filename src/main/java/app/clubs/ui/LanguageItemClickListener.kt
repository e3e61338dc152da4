/*
 * Handles taps on an adapter view, switching behaviour on mode. In mode 0 the tapped item is a
 * LocaleProvider and the host a LanguageActivity. The chosen language code is saved to the
 * "MyPref" preferences, and the default Locale and LocaleList are switched. The activity's back
 * callback is then enabled, and a liveData running LocaleUpdateCoroutine is observed through a
 * FunctionObserver wrapping a UiCallback for the activity. Any other mode passes the list, host
 * and position to ItemClickHandler.
 */
package app.clubs.ui

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.LocaleList
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.liveData
import app.account3.LocaleUpdateCoroutine
import com.dralatia.library.view.activities.LanguageChangeResult as UiCallback
import com.dralatia.library.view.activities.LanguageResultObserver as FunctionObserver
import app.dralatia.mappers.LocaleProvider
import app.mappers.SystemLocaleProvider
import com.dralatia.library.view.activities.LanguageActivity
import ui.ItemClickHandler
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

/**
 * mode decides how items[position] and host are cast. A mode that does not match the real item or
 * host types ends in a ClassCastException inside onItemClick.
 */
class LanguageItemClickListener(
    private val items: List<*>,
    private val host: KeyEvent.Callback,
    private val mode: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> {
                val lang = items[position] as LocaleProvider
                val activity = host as LanguageActivity
                val selectedLocale = lang.locale
                val language: String = selectedLocale.language
                // Only the language part of the locale is stored, so a selected locale with a
                // country part keeps just its language code under "locale_language_key".
                val prefs: SharedPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                val editor: SharedPreferences.Editor = prefs.edit()
                editor.putString("locale_language_key", language)
                // apply queues the write and returns at once, so the stored value may not be on
                // disk yet when the locale switch below runs.
                editor.apply()

                // Both Locale.setDefault and LocaleList.setDefault are process-wide, so code that
                // reads the default locale afterwards sees the selected one. This is also why the
                // system entry below reads Locale.getDefault() after this call.
                Locale.setDefault(selectedLocale)

                val configuration: Configuration = Configuration(activity.resources.configuration)
                val newLocaleList = LocaleList(selectedLocale)
                LocaleList.setDefault(newLocaleList)
                configuration.setLocales(newLocaleList)
                configuration.setLocale(selectedLocale)
                activity.createConfigurationContext(configuration)

                // The system entry follows the device default instead of a fixed locale.
                val codeTest = if (lang is SystemLocaleProvider) {
                    Locale.getDefault().language
                } else {
                    lang.locale.language
                }

                activity.backPressedCallback.isEnabled = true

                // The liveData builder runs its block only while the LiveData has an active
                // observer. The observe call below is therefore what starts LocaleUpdateCoroutine
                // with codeTest, tied to the activity's lifecycle.
                val languageUpdate = liveData(
                    EmptyCoroutineContext,
                    block = LocaleUpdateCoroutine(activity.viewModel, codeTest, null)
                )
                val callback = UiCallback(3, activity)
                languageUpdate.observe(
                    activity,
                    FunctionObserver(3, callback)
                )
            }

            else -> ItemClickHandler.handleItemClick(items, host as ItemClickHandler, position)
        }
    }

}
