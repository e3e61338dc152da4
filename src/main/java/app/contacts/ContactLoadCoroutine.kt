/*
 * For one contact id and change token, combines each value of a BlockFlow over a CoachFlow with
 * each contactApi value and emits each pair's repository.requestFromApi result to the given
 * collector.
 */
package app.contacts

import flows.BlockFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import java.util.UUID

class ContactLoadCoroutine(
    private val repository: ContactRepository,
    private val lastState: kotlin.jvm.internal.w_2
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        request: Pair<String, UUID>
    ) {
        val (contactId, changeToken) = request
        val coachFlow = CoachFlow(repository, contactId, changeToken, lastState, null)
        val contactFlow = BlockFlow(coachFlow)
        collector.emitAll(
            combine(contactFlow, repository.contactApi) { contact, update ->
                repository.requestFromApi(contact, update)
            }
        )
    }
}
