/*
 * Wraps a Challenge as a section item, passing the challenge id and 1 to SectionAdapterObject;
 * equality and hash depend only on the wrapped challenge.
 */
package app.leaderboard

import app.score.Challenge

class ChallengeLeaderboardItem(val challenge: Challenge) : SectionAdapterObject(challenge.id, 1) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeLeaderboardItem) return false

        if (challenge != other.challenge) return false

        return true
    }

    override fun hashCode(): Int {
        return challenge.hashCode()
    }

    override fun toString(): String {
        return "ChallengeLeaderboardAdapterData(challenge=$challenge)"
    }

}
