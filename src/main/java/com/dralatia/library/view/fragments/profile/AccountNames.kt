package com.dralatia.library.view.fragments.profile

import app.account.UserRepository
import app.config.sync.UserPrefs
import app.dralatia.mappers.LoginType

/*
 * The account screens' names for the signed-in user's stored account (UserRepository's cache).
 */

/** The ways the user signs in. */
fun UserRepository.loginTypes(): List<LoginType> = getLoginTypes()

/** The stored account. */
val UserRepository.account: UserPrefs get() = userCache

/** The sign-in providers the account is linked to. */
val UserRepository.linkedThirdParties: List<LoginType> get() = getLoginTypes()

/** The account's e-mail address. */
fun UserPrefs.email(): String? = getUserEmail()
