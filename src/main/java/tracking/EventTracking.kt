package tracking

import models.NamedProperties
import zensadex.EndPrivateEventEvent
import zensadex.OpenPrivateEventCreationFormEvent
import zensadex.ShareEventLinkEvent

/** The event was shared from its details: the first commit's zensadex.ShareEventLinkEvent. */
val EventShared: NamedProperties get() = ShareEventLinkEvent.INSTANCE

/** The host ended the private event: the first commit's zensadex.EndPrivateEventEvent. */
val EventDeleted: NamedProperties get() = EndPrivateEventEvent.INSTANCE

/** The create-event form was shown: the first commit's zensadex.OpenPrivateEventCreationFormEvent. */
val CreateEventViewed: NamedProperties get() = OpenPrivateEventCreationFormEvent.INSTANCE

/** The create-event form was closed without creating. */
object CreateEventClosed : NamedProperties {
    override val name: String get() = "Close Private Event Creation Form"
    override val properties: Map<String, Any?>? get() = null
}
