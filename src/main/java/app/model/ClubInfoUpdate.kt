/*
 * Holds a club's guid, optional nickname and hidden flag, with value equality written out by hand
 * instead of through a data class.
 */
package app.model

class ClubInfoUpdate(
        val guid: String,
        val nickname: String?,
        val isHidden: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClubInfoUpdate

        if (guid != other.guid) return false
        if (nickname != other.nickname) return false
        if (isHidden != other.isHidden) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, using the multiplier 31 and
        // counting a null nickname as 0, so equal updates hash alike.
        var result = guid.hashCode()
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + isHidden.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClubInfoUpdateEntity(guid=$guid, nickname=$nickname, isHidden=$isHidden)"
    }
}
