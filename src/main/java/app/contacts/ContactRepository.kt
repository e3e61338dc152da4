/*
 * Defines an abstract contact source whose fetchContacts checks a time-limited cache before
 * calling the subclass's requestContact. It stores successful results together with the contact id
 * and change token they were fetched for. Subclasses supply the request itself and the
 * requestFromApi combination that ContactLoadCoroutine applies to its combined flows.
 */
package app.contacts

import app.tasks2.TokenCache
import contacts.ContactApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import setup.ContactRepositoryInitializer
import java.util.UUID
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Repository for contact access with a time-limited cache of successful results.
 */
abstract class ContactRepository(
    val contactRequests: Flow<*>,
    val contactApi: ContactApi,
    cacheProvider: CacheProvider,
    val taskSleeper: Throttler,
    dispatcher: CoroutineDispatcher
) {

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the scope or its other
     * children.
     */
    val scope = CoroutineScope(dispatcher + SupervisorJob())
    val sessionToken = MutableStateFlow(UUID.randomUUID())
    val contactCache = TokenCache(cacheProvider, CACHE_TTL)

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchContacts(contactId: String, changeToken: UUID): Result<Any?> {
        // A cached entry only counts for the same contact and change token
        val cached = contactCache.store.get() as Triple<*, *, *>?
        val cachedResult = if (cached != null && cached.first == contactId && cached.second == changeToken) {
            cached.third as Result<Any?>
        } else {
            null
        }
        if (cachedResult != null) {
            return cachedResult
        }

        val result = requestContact(contactId)

        // Only cache successful results
        if (result.isSuccess) {
            val entry = Triple(contactId, changeToken, result)
            // Expiry is stored as an absolute timestamp: with CACHE_TTL at 10 minutes, the entry
            // is stamped 600000 ms past the current time.
            contactCache.store.set(contactCache.ttl.inWholeMilliseconds + System.currentTimeMillis(), entry)
        }

        return result
    }

    abstract suspend fun requestContact(contactId: String): Result<Any?>
    abstract fun requestFromApi(first: Any?, second: Any?): Any?

    val lazyContacts: Lazy<Any?> = lazy(ContactRepositoryInitializer(this))

    companion object {
        val RETRY_TIMEOUT = 8.seconds
        val MAX_RETRY_DELAY = 64.seconds
        val CACHE_TTL = 10.minutes
    }
}
