// Stand-in for Urban Airship's com.urbanairship.json.JsonException (the SDK is not served by a
// registry): the checked exception that the JSON types throw for bad input or a missing field.
package com.urbanairship.json

class JsonException : Exception {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
