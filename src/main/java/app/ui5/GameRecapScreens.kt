package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.model.RecapData
import app.theme.SizeTokens
import com.dralatia.library.enums.GameMode
import com.dralatia.library.enums.fromServerId
import com.dralatia.library.service.api.stats.models.ApiGameRecap

internal object GameRecapScreens {

    /**
     * Displays a numbered list of shot descriptions.
     *
     * Each shot is prefixed with its 1-based index.
     *
     * @param shots each shot description string
     * @param color text color
     * @param style text style
     * @param modifier layout modifier
     * @param count optional line shown above the list (null to hide)
     */
    @Composable
    fun ShotList(
        shots: List<String>,
        color: Color,
        style: TextStyle,
        modifier: Modifier = Modifier,
        count: String? = null
    ) {
        // The spacing also applies between the count line and the first row.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(SizeTokens.listSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            if (count != null) {
                Text(text = count, color = color, style = style)
            }
            shots.forEachIndexed { index, shotDesc ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The label is 1-based, so index 0 is formatted as 1. The fixed width keeps
                    // descriptions aligned whatever the number's length.
                    Text(
                        text = "${index + 1}.",
                        modifier = Modifier.width(SizeTokens.listIndexWidth),
                        color = color,
                        textAlign = TextAlign.Center,
                        style = style,
                    )
                    Text(text = shotDesc, color = color, style = style)
                }
            }
        }
    }

    /** Maps the API [ApiGameRecap] to the lightweight local [RecapData] presentation model. */
    internal fun toRecapModel(api: ApiGameRecap): RecapData {
        // Every shot is tagged with this recap's session id.
        val sessionId = api.gameSessionGuid
        // An unmapped game mode throws NullPointerException through !!. A null shots list becomes
        // an empty list.
        return RecapData(
            gameMode = GameMode.fromServerId(api.gameMode)!!,
            gameSessionGuid = sessionId,
            shots = api.shots?.map { shot ->
                shot.toShotModel(sessionId, shot.userClubGuid)
            } ?: emptyList(),
            minutesOfPlay = api.minutesOfPlay,
            tournamentId = api.tournamentId,
            finished = api.finished,
            tracedShots = api.tracedShots,
        )
    }
}
