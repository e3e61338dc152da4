package app.clubs.ui

import android.content.Context
import android.content.res.Resources
import android.os.LocaleList
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The language rule every screen rests on: a screen opens in the language saved in LanguageActivity. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class Screen : BaseActivity()

    private val locale = Locale.getDefault()
    private val locales = LocaleList.getDefault()

    /** Opening a screen also sets the process's default language; later tests get theirs back. */
    @After
    fun restoreDefaults() {
        Locale.setDefault(locale)
        LocaleList.setDefault(locales)
    }

    private fun openedLanguage(): String =
        Robolectric.buildActivity(Screen::class.java).setup().get().resources.configuration.locales[0].language

    @Test
    fun opensInTheSavedLanguageElseTheSystemOne() {
        assertEquals(Resources.getSystem().configuration.locales[0].language, openedLanguage())

        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
            .edit().putString("locale_language_key", "sv").commit()
        assertEquals("sv", openedLanguage())
    }
}
