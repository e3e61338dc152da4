/*
 * Wraps system API calls for initial data, the minimum client version, support topics and service
 * tickets, each through RequestHelpers.callRpc so callers get a Result. Successful initial-data
 * loads are saved to the InitialDataSaver. Its preferences also supply the change-email flag.
 * Settings come from one CourseConfigSync over the same saver, and settingsFlow resolves its
 * virtual courses on the IO dispatcher each time the flow is collected.
 */
package app.course

import kotlinx.coroutines.flow.flow
import app.config.sync.AppModuleHolder
import app.config.sync.CourseConfigSync
import app.config.sync.InitialDataSaver
import app.model.SupportTopic
import app.wifi.PrefsWriter
import app.wifi.RequestHelpers
import com.dralatia.library.service.api.system.model.GetInitialDataResult
import com.dralatia.library.service.api.system.model.SubmitServiceTicketRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import service.api.SystemApi
import java.util.concurrent.Executor

class ServiceRepository(val api: SystemApi, val executor: Executor, val cache: InitialDataSaver) {
    /**
     * Built on the first getSettings call and reused after that.
     */
    private val handler = lazy { CourseConfigSync(cache) }
    /**
     * Read once at construction and defaults to false, so later preference changes are not seen by
     * this instance.
     */
    val changeEmailAllowed = cache.preferences.getBoolean("change_email_allowed", false)
    val settingsFlow = flow {
        emit(withContext(Dispatchers.IO) { getSettings().resolveVirtualCourses() })
    }

    suspend fun loadInitialData(): Result<GetInitialDataResult> {
        val result = RequestHelpers.callRpc { api.getInitialData() }
        result.onSuccess { cache.saveInitialData(it) }
        return result
    }

    fun getSettings(): CourseConfigSync {
        return handler.value
    }

    suspend fun fetchMinClientVersion() =
        RequestHelpers.callRpc { api.getMinClientVersion() }.map { it.minVersionNumber }

    /**
     * Requests the full initial data again but, unlike loadInitialData, does not save it.
     */
    suspend fun fetchSupportTopics(): Result<List<SupportTopic>> {
        val result = RequestHelpers.callRpc { api.getInitialData() }
        return result.map { data ->
            data.contactUsTopics.map { SupportTopic(it.value, it.topic) }
        }
    }

    suspend fun submitServiceTicket(name: String, email: String, location: String, topic: SupportTopic) =
        RequestHelpers.callRpc {
            api.submitServiceTicket(SubmitServiceTicketRequest(name, email, location, topic.value))
        }

    companion object {
        /**
         * A null key is passed on to PrefsWriter unchanged.
         */
        fun saveSelectedRangeId(key: String?) {
            PrefsWriter.putValue(AppModuleHolder().prefs, "selected_range_id", key)
        }
    }
}
