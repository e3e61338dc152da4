package app.gamemodes

import app.remoteconfig.FeatureFlagManager

/** Which game modes are active: the games page reads the feature flags through it. */
class GetActiveGameModesUseCase(val featureFlagManager: FeatureFlagManager)
