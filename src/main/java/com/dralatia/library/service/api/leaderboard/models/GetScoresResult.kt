/*
 * Holds the payload of a scores reply: optional period bounds, the required list of `Score` items,
 * an optional total, and the optional score of the current user. `equals`, `hashCode` and
 * `toString` are written out by hand over the same five fields, in the same order.
 */
package com.dralatia.library.service.api.leaderboard.models

import com.squareup.moshi.JsonClass
import com.dralatia.library.view.model.Score

@JsonClass(generateAdapter = true)
class GetScoresResult(
    val periodBegin: String?,
    val periodEnd: String?,
    val items: List<Score>,
    val totalItems: Int?,
    val currentUserScore: Score?
) {
    /**
     * Folds the fields with multiplier 31, and each null field adds 0. For example, with every
     * optional field null and an empty `items` (empty list hash 1), the steps are 0, 0, 1, 31,
     * 961.
     */
    override fun hashCode(): Int {
        var result = 0
        result = (result * 31) + (periodBegin?.hashCode() ?: 0)
        result = (result * 31) + (periodEnd?.hashCode() ?: 0)
        result = (result * 31) + items.hashCode()
        result = (result * 31) + (totalItems?.hashCode() ?: 0)
        result = (result * 31) + (currentUserScore?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same fields that `hashCode` uses, so equal results always hash alike. `items`
     * is compared with list equality, so order and length matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetScoresResult) return false
        if (this.periodBegin != other.periodBegin) return false
        if (this.periodEnd != other.periodEnd) return false
        if (this.items != other.items) return false
        if (this.totalItems != other.totalItems) return false
        if (this.currentUserScore != other.currentUserScore) return false

        return true
    }

    override fun toString(): String {
        return "GetScoresResult(periodBegin=$periodBegin, periodEnd=$periodEnd, items=$items, " +
            "totalItems=$totalItems, currentUserScore=$currentUserScore)"
    }
}
