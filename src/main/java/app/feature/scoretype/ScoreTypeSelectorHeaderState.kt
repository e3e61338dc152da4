/*
 * Club name and optional nickname shown above the score type list.
 */
package app.feature.scoretype

data class ScoreTypeSelectorHeaderState(
        val clubDisplayName: String,
        val clubNickname: String?,
)
