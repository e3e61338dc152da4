/*
 * Game modes, each tying a menu position and a server id to a name, an icon and two description
 * string resources. A companion list picks the modes that have leaderboards.
 */
package com.dralatia.library.enums

import androidx.annotation.Keep
import com.dralatia.library.R

/**
 * displayIndex, serverId and ordinal are three separate numberings. CLOSEST_TO_PIN has ordinal 5
 * and displayIndex 5 but serverId 1, so none can stand in for another. No entry passes
 * supportsGlobalLeaderboard or decommissioned, so every mode starts as true and false. Those two
 * and displayIndex are var on the shared enum constants, so a change is seen everywhere for the
 * rest of the process.
 */
@Keep
enum class GameMode(
        var displayIndex: Int,
        val serverId: Int,
        val nameResId: Int,
        val iconResId: Int,
        val description: Int,
        val mobileDescription: Int,
        var supportsGlobalLeaderboard: Boolean = true,
        var decommissioned: Boolean = false
        ) {
  /**
   * description and mobileDescription differ only for WARM_UP, LONG_DRIVE and CLOSEST_TO_PIN;
   * every other entry passes the same resource twice.
   */
  WARM_UP(0, 4, R.string.game_mode_warm_up, R.drawable.ic_game_mode_warmup, R.string.game_mode_chooser_desc_warmup, R.string.game_mode_chooser_mobile_desc_warmup),
  MY_PRACTICE(1, 3, R.string.game_mode_my_practice, R.drawable.ic_game_mode_practice, R.string.game_mode_chooser_desc_practice, R.string.game_mode_chooser_desc_practice),
  VIRTUAL_GOLF(2, 2, R.string.game_mode_virtual_golf, R.drawable.ic_game_mode_virtual_golf, R.string.game_mode_chooser_desc_virtual_golf, R.string.game_mode_chooser_desc_virtual_golf),
  LONG_DRIVE(3, 5, R.string.game_mode_long_drive, R.drawable.ic_game_mode_pointsgame, R.string.game_mode_chooser_desc_longdrive, R.string.game_mode_chooser_mobile_desc_longshot),
  APPROACH_CHALLENGE(4, 7, R.string.game_mode_approach_challenge, R.drawable.ic_game_mode_approach, R.string.game_mode_chooser_desc_approach_challenge, R.string.game_mode_chooser_desc_approach_challenge),
  CLOSEST_TO_PIN(5, 1, R.string.game_mode_closest_to_pin, R.drawable.ic_game_mode_closest_to_pin, R.string.game_mode_chooser_desc_closest_to_pin, R.string.game_mode_chooser_mobile_desc_closest_to_pin),
  POINTS_GAME(6, 6, R.string.game_mode_points_game, R.drawable.ic_game_mode_points_game_nwd, R.string.game_mode_chooser_desc_points_game, R.string.game_mode_chooser_desc_points_game),
  PRECISION(7, 8, R.string.game_mode_precision, R.drawable.ic_game_mode_precision_nwd, R.string.game_mode_chooser_desc_precision, R.string.game_mode_chooser_desc_precision),
  PRECISION_SERIES(8, 9, R.string.game_mode_precision_series, R.drawable.ic_game_mode_precisionseries, R.string.game_mode_chooser_desc_precision_series, R.string.game_mode_chooser_desc_precision_series),
  CAPTURE_THE_FLAG(9, 10, R.string.game_mode_capture_the_flag, R.drawable.ic_game_mode_capture_the_flag, R.string.game_mode_chooser_desc_ctf, R.string.game_mode_chooser_desc_ctf),
  GO_FISH(10, 11, R.string.game_mode_go_fish, R.drawable.ic_game_mode_go_fish, R.string.game_mode_chooser_mobile_desc_go_fish, R.string.game_mode_chooser_mobile_desc_go_fish),
  DRIVING_CHALLENGE(11, 12, R.string.game_mode_driving_challenge, R.drawable.ic_game_mode_driving_challenge, R.string.game_mode_chooser_mobile_desc_driving_challenge, R.string.game_mode_chooser_mobile_desc_driving_challenge),
  /**
   * SWING_CAPTURE has serverId -1, the only one below zero. It shares displayIndex 12 with
   * ASSESSMENT and its icon with DRIVING_CHALLENGE. From here on, displayIndex is one less than
   * ordinal, for example ASSESSMENT with ordinal 13 and index 12.
   */
  SWING_CAPTURE(12, -1, R.string.swing_capture, R.drawable.ic_game_mode_driving_challenge, R.string.swing_capture_mode_description, R.string.swing_capture_mode_description),
  ASSESSMENT(12, 13, R.string.game_mode_assessment, R.drawable.ic_game_mode_assessments, R.string.game_mode_chooser_desc_assessment, R.string.game_mode_chooser_desc_assessment),
  PGA_SHOW_GAME(13, 14, R.string.game_mode_show_mobile, R.drawable.ic_game_mode_show, R.string.game_mode_chooser_desc_show, R.string.game_mode_chooser_desc_show),
  ANGRY_BIRDS(14, 17, R.string.game_mode_angry_birds, R.drawable.ic_game_mode_angry_birds, R.string.game_mode_angry_birds_description, R.string.game_mode_angry_birds_description);

  companion object {
    @JvmField
    val leaderboardGameModes: List<GameMode> = listOf(
            APPROACH_CHALLENGE,
            CAPTURE_THE_FLAG,
            CLOSEST_TO_PIN,
            LONG_DRIVE,
            POINTS_GAME,
            PRECISION,
            PRECISION_SERIES,
            DRIVING_CHALLENGE,
            VIRTUAL_GOLF,
            ASSESSMENT
    )
  }
}
