/*
 * Card wrapping a single challenge for display in a card list.
 */
package app.model

import app.score.Challenge

data class ChallengeCard(val challenge: Challenge) : Card
