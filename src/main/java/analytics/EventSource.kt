package analytics

/** What an event's screen hands to its analytics event: the event's properties. */
interface EventSource {
    val params: Map<String, String>
}
