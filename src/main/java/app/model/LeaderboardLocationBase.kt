package app.model

import android.os.Parcelable

/** Declares a leaderboard location's country code as a property, so the Kotlin locations can override it. */
interface LeaderboardLocationBase : Parcelable {
    val countryCode: String?
}
