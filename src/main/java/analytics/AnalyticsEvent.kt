/*
 * Builds an analytics event whose property map is fixed when it is constructed and whose name is
 * derived from an integer kind. Each constructor sets kind and properties together, so the
 * properties always match the constructor used. The name is computed on every read from kind
 * alone.
 */
package analytics

import app.dralatia.mappers.LoginType
import app.ui7.getGameModeName
import app.ui7.getThirdPartyName
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.enums.GameMode
import models.NamedProperties

class AnalyticsEvent : NamedProperties {

    /**
     * Set to 0, 2, 3 or 5 by the typed constructors, or to whatever type the caller passes to the
     * String constructor.
     */
    val kind: Int
    override val properties: Map<String, String>

    // Used for kind 4 (club selection) and for the site id events.
    constructor(selectedClub: String, type: Int) {
        kind = type
        // Any type other than 4 uses the SiteId key, so new AnalyticsEvent("x", 1) yields
        // {SiteId=x}.
        properties = when (type) {
            4 -> mapOf("Club Selection" to selectedClub)
            else -> mapOf("SiteId" to selectedClub)
        }
    }

    constructor(gameMode: GameMode) {
        kind = 0
        properties = mapOf("Game Mode" to gameMode.getGameModeName())
    }

    constructor(loginType: LoginType) {
        kind = 2
        properties = mapOf("Type" to loginType.getThirdPartyName())
    }

    constructor(source: Boolean) {
        kind = 3
        properties = mapOf(
            "Source" to
            if (source) "Forgot Password" else "Change Password",
        )
    }

    constructor(category: AssessmentCategory) {
        kind = 5
        // This when has no else branch and is used as a value, so it compiles only while these
        // three branches cover every category.
        properties = mapOf(
            "Skill" to
            when (category) {
                AssessmentCategory.ALL_SHOTS -> "All Shots"
                AssessmentCategory.DRIVING -> "Driving"
                AssessmentCategory.APPROACH -> "Approach"
            },
        )
    }

    override val name: String
        get() = when (kind) {
            0 -> "Open Game Details Page"
            1 -> "Scan Trm Qr Code"
            2 -> "Quit Creating Profile"
            3 -> "Change Password"
            4 -> "Open Session Recap Shot Details View"
            else -> "Open Dralatia30 Shots View"
        }
}
