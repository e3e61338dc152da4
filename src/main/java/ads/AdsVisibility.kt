package ads

import analytics2.EventAccessViaDeepLinkEvent

/** Reported once for an event whose details were opened from a deep link (AdVisibilityUpdate): the first commit's EventAccessViaDeepLinkEvent. */
typealias AdsVisibility = EventAccessViaDeepLinkEvent
