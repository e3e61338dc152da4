/*
 * Provides building blocks for shot statistics: a titled row on the surface background closed by a
 * thin divider, fixed English names for skill levels, and a mapper from an API shot to the app's
 * Shot model. The mapper fills some missing optional values with defaults and turns numeric codes
 * into enum entries.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.dralatia.mappers.LandingSurface
import app.dralatia.mappers.ShotType
import app.model.Shot
import com.dralatia.library.service.api.stats.models.ApiShot
import com.dralatia.library.view.model.SkillLevel
import app.theme.BackgroundColors
import app.theme.BorderColors
import app.theme.BorderWidths
import app.theme.Spacing
import app.theme.TextColors
import app.typography.TextStyles

@Composable
fun titledSection(title: String, value: String, modifier: Modifier = Modifier) {
    // The divider sits inside the background column, below the padded row, so it spans the full
    // width without padding.
    Column(modifier.background(BackgroundColors.surface, RectangleShape)) {
        Row(
            Modifier.padding(Spacing.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            titleAndDescription(title, value)
        }
        HorizontalDivider(thickness = BorderWidths.thin, color = BorderColors.divider)
    }
}

@Composable
fun titleAndDescription(title: String, description: String, modifier: Modifier = Modifier) {
    Column {
        Text(title, color = TextColors.secondary, style = TextStyles.heading.regular)
        Text(description, color = TextColors.primary, style = TextStyles.body.regular)
    }
}

/**
 * The names are fixed English literals and ignore the device locale. The when covers every entry,
 * so adding a SkillLevel entry will not compile until it gets a name here.
 */
fun SkillLevel.skillLevelName(): String {
    return when (this) {
        SkillLevel.BEGINNER -> "Beginner"
        SkillLevel.NOVICE -> "Novice"
        SkillLevel.INTERMEDIATE -> "Intermediate"
        SkillLevel.ADVANCED -> "Advanced"
        SkillLevel.ELITE -> "Elite"
    }
}

fun ApiShot.toShotModel(gameId: String, club: String?): Shot {
    // The key is plain string concatenation, so game "a1" with report index 4 gives "a14".
    val key: String = gameId + gameReportIndex
    // A missing near-target value or pin distance becomes 0.0, and a missing hazard flag becomes
    // false, so these three model fields are never null.
    val nearTargetValue: Double = nearTarget ?: 0.0

    val proximityToPin: Double = distanceToPin ?: 0.0

    // Each code is converted with toInt and matched against the entry with the same code. A null
    // code or one with no match gives null rather than throwing.
    val surface: LandingSurface? = landingSurface?.let { code ->
        LandingSurface.entries.find { it.code == code.toInt() }
    }

    val movement: ShotType? = shotType?.let { code ->
        ShotType.entries.find { it.code == code.toInt() }
    }

    val hazardPresent: Boolean = inHazard ?: false

    // The other fields pass through unchanged. The API's pinDeltaY is stored as yDistanceToPin.
    return Shot(
        guid = key,
        clubGuid = club,
        gameSessionGuid = gameId,
        gameReportIndex = gameReportIndex,
        isHidden = isHidden,
        total = total,
        carry = carry,
        flatCarry = flatCarry,
        ballSpeed = ballSpeed,
        launchAngle = launchAngle,
        landingAngle = landingAngle,
        curve = curve,
        height = height,
        hangTime = hangTime,
        nearTarget = nearTargetValue,
        offTargetLine = offTargetLine,
        score = score,
        distanceToTarget = distanceToTarget,
        internalId = internalId,
        strokesGained = strokesGained,
        distanceToPin = proximityToPin,
        landingSurface = surface,
        shotType = movement,
        holeDistance = holeDistance,
        yDistanceToPin = pinDeltaY,
        inHazard = hazardPresent,
        clubSpeed = clubSpeed,
        smashFactor = smashFactor,
        spinRate = spinRate
    )
}
