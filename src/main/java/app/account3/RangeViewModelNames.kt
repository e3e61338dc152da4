package app.account3

import app.config.sync.UserPrefs

/** The user's settings file, under the name the home-range lookup (favoriteRangeCoroutine) reads it. */
val UserPrefs.preferences get() = prefs
