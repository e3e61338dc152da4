/*
 * A liveData block that fetches club categories through the view model's repository and emits that
 * Result once.
 */
package app.feature.stats

import androidx.lifecycle.LiveDataScope
import com.dralatia.library.service.api.stats.models.ClubCategory

class ClubsLoader(private val viewModel: ClubsViewModel) : suspend (LiveDataScope<Result<List<ClubCategory>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<List<ClubCategory>>>) {
        scope.emit(viewModel.repository.fetchClubCategories())
    }
}
