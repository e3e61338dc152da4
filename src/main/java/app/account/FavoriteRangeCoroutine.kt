/*
 * Sends the stored favorite range id to the user API in a FavoriteRangeRequest and returns the
 * API's result unchanged.
 */
package app.account

import com.dralatia.library.service.api.user.models.FavoriteRangeRequest

class FavoriteRangeCoroutine(
  private val repository: UserRepository,
  private val favoriteRangeId: Int,
) {
  suspend operator fun invoke(): Any? =
    repository.userApi.setFavoriteRange(
      FavoriteRangeRequest(favoriteRangeId = favoriteRangeId)
    )
}
