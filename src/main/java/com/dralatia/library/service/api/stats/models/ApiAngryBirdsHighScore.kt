/*
 * Holds one chapter's score, attempt count and star count. Equality and hashing cover all four
 * fields.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiAngryBirdsHighScore(

	val score: Double,

	val attempts: Int,

	val stars: Int,

	val chapterId: String,

) {

	// Fields are combined in the order chapterId, attempts, stars, score
	override fun hashCode(): Int {
		var result = chapterId.hashCode()
		result = 31 * result + attempts
		result = 31 * result + stars
		result = 31 * result + score.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ApiAngryBirdsHighScore) return false

		if (chapterId != other.chapterId) return false
		if (attempts != other.attempts) return false
		if (stars != other.stars) return false

		// score is compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs from
		// -0.0. This matches Double.hashCode and keeps equal objects' hashes equal.
		return score.compareTo(other.score) == 0
	}

	override fun toString(): String = "ApiAngryBirdsHighScore(chapterId=$chapterId, attempts=$attempts, stars=$stars, score=$score)"
}
