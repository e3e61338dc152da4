// Stand-in for Urban Airship's com.urbanairship.push.PushProvider: the interface of a push
// transport (FCM, ADM, ...). No transport exists here.
package com.urbanairship.push

interface PushProvider {
    /** The platform the transport serves: 1 Amazon, 2 Android. */
    val platform: Int
}
