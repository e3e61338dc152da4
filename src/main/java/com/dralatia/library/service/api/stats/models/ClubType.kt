/*
 * Club type with displayOrder, id and displayName; equals, hashCode and toString all use these
 * three fields.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ClubType(
    val displayOrder: Int,
    val id: String,
    val displayName: String
) {
    /**
     * Combines id, then displayName, then displayOrder with multiplier 31, matching the fields
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + displayName.hashCode()
        return result * 31 + displayOrder.hashCode()
    }

    override fun toString(): String =
        "ClubType(id=$id, displayName=$displayName, displayOrder=$displayOrder)"

    /**
     * Returns false for non-ClubType values, then checks id, displayName and displayOrder in turn,
     * stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClubType) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (displayName != other.displayName) {
            return false
        }
        return displayOrder == other.displayOrder
    }
}
