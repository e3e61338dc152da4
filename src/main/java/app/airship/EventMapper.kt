package app.airship

import app.messagecenter.MenuState
import app.messagecenter.MessageCenterEvent
import app.messagecenter.MessagesList
import com.urbanairship.messagecenter.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the inbox's message lists to message center states, one MessagesList for each list; an
 * empty inbox is MenuState, which the screen shows as its empty view.
 * [kind] is the mapping's number among the app's flow mappers; the message center's is 4.
 */
class EventMapper(
    private val source: Flow<List<Message>>,
    kind: Int
) : Flow<MessageCenterEvent> {

    override suspend fun collect(collector: FlowCollector<MessageCenterEvent>) {
        source.collect { messages -> collector.emit(if (messages.isEmpty()) MenuState else MessagesList(messages)) }
    }
}
