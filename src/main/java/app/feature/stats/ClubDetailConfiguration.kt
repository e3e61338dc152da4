/*
 * Identifies which club a club detail screen shows, using the club identifier string.
 */
package app.feature.stats

data class ClubDetailConfiguration(val clubId: String)
