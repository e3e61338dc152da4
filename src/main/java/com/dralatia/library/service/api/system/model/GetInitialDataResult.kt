/*
 * Holds the payload carried in an initial-data response: feature flags, URLs, text, change limits
 * and settings objects, all declared non-null.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonClass

/**
 * Tells Moshi to look for a class named GetInitialDataResultJsonAdapter for this type;
 * assessmentSettings reuses the driving-challenge settings type.
 */
@JsonClass(generateAdapter = true)
data class GetInitialDataResult(
    val gameModeIds: List<ApiGameModeId>,
    val taldaBexCourseSettings: ApiTaldaBexCourseSettings,
    val approachShotSettings: ApiApproachShotSettings,
    val precisionSettings: ApiPrecisionSettings,
    val drivingChallengeSettings: ApiDrivingChallengeSettings,
    val assessmentSettings: ApiDrivingChallengeSettings,
    val closestToPinSettings: ApiClosestToPinSettings,
    val contactUsFormUrl: String,
    val privacyPolicyUrl: String,
    val contactUsTopics: List<ApiSupportTopic>,
    val softwareLicensesUrl: String,
    val faqUrl: String,
    val isTaldaBexEnabled: Boolean,
    val isTRHEnabled: Boolean,
    val isGDOEnabled: Boolean,
    val isGlobalTournamentEnabled: Boolean,
    val privacyPolicy: String,
    val maxProfileNameChanges: Int,
    val maxUserInfoChanges: Int,
    val appStoreReviewSettings: ApiAppStoreReviewSettings,
    val isChangeEmailAllowed: Boolean
)
