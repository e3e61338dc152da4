// Stand-in for Urban Airship's com.urbanairship.permission.PermissionStatus.
package com.urbanairship.permission

enum class PermissionStatus(val value: String) {
    GRANTED("granted"),
    DENIED("denied"),
    NOT_DETERMINED("not_determined");
}
