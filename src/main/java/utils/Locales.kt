package utils

import android.content.Context
import app.ui5.LocaleUtils
import java.util.Locale

/** The language the player chose in the app (LocaleUtils'), for dates the stats pages print. */
fun Context.getSavedLocale(): Locale = LocaleUtils.getSavedLocale(this)
