/*
 * Adds or deletes the given club through the owner's statsApi, depending on the case number, and
 * returns the call's result as Any.
 */
package app.course

import com.dralatia.library.service.api.stats.models.AddUserClubRequest
import com.dralatia.library.service.api.stats.models.DeleteUserClubRequest
import com.dralatia.library.view.model.Club

class UserClubAction(
    private val owner: ClubViewModel,
    private val club: Club,
    private val caseId: Int
) {

    suspend fun execute(): Any {
        // Only case 0 adds. Every other number deletes the club by its guid.
        return when (caseId) {
            0 -> {
                // A null typeId or nickname throws NullPointerException here, before any request
                // is sent.
                val request = AddUserClubRequest(
                    club.typeId!!,
                    club.nickname!!
                )
                owner.statsApi.addUserClub(request)
            }
            else -> owner.statsApi.deleteUserClub(
                DeleteUserClubRequest(club.guid)
            )
        }
    }
}
