/*
 * Fetches a club by the query guid through the owner's repository. A failure is sent to the owner
 * as a GetRangeError, and a success is emitted into owner.currentRange.
 */
package app.map.leaderboard

class RangeFetcher(
        private val owner: HomeRangeViewModel2,
        private val query: String
) {
    suspend operator fun invoke(){
        val result = owner.rangeRepository.fetchClubByGuid(query)

        result
                .exceptionOrNull()
                ?.let {
                    owner.sendError(
                            GetRangeError(it)
                    )
                } ?: run {
            owner.currentRange.emit(result.getOrThrow())
        }
    }
}
