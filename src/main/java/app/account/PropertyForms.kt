package app.account

import android.content.Context
import app.config.sync.UserPrefs
import app.dralatia.mappers.AngleMode
import app.dralatia.mappers.Gender
import com.dralatia.library.view.helpers.DistanceType

/*
 * The property forms that UserRepository and its coroutines read, of values that UserPrefs and
 * UserRepository declare as get- functions (the decompiled callers name the properties).
 */

val UserPrefs.id: String? get() = getId()
val UserPrefs.userEmail: String? get() = getUserEmail()
val UserPrefs.distanceUnit: String? get() = getDistanceUnit()
val UserPrefs.genderType: Gender get() = getGenderType()
val UserPrefs.birthdate: String? get() = getBirthdate()
val UserPrefs.localeLanguage: String? get() = getLocaleLanguage()
val UserPrefs.context: Context get() = app

val UserRepository.distanceType: DistanceType get() = getDistanceType()
val UserRepository.speedUnit: AngleMode get() = getSpeedUnit()
