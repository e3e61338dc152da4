/*
 * Calls one of two system API endpoints chosen by stage: 1 checks the minimum client version, and
 * 0 or any other value fetches the initial data.
 */
package app.course

import com.dralatia.library.service.api.system.model.GetInitialDataRequest
import com.dralatia.library.service.api.system.model.MinClientVersionRequest

class InitialDataLoader(private val repository: ServiceRepository, val stage: Int) {

    suspend fun load(): Any? =
        when (stage) {
            0 -> repository.api.getInitialData(GetInitialDataRequest())

            1 -> repository.api.minClientVersion(MinClientVersionRequest())

            else -> repository.api.getInitialData(GetInitialDataRequest())
        }

}
