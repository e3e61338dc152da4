package com.dralatia.library.view.activities

import app.account.UserRepository
import app.auth.SystemInfoViewModel
import app.config.sync.UserPrefs

// The FAQ page reads its view model's stores under these names.

/** The initial data sync's store. */
val SystemInfoViewModel.configRepository get() = systemInfoState

/** The user's settings file and the language chosen in it. */
val UserRepository.settings: UserPrefs get() = userCache
fun UserPrefs.getLanguage(): String? = getLocaleLanguage()
