// Stand-in for com.amplitude.api.Identify (Amplitude's android-sdk is not served by Maven Central):
// a set of user property operations, kept as the "$set" / "$unset" JSON the service takes.
package com.amplitude.api

import org.json.JSONObject

class Identify {
    /** The operations, e.g. {"$set": {"Gender": "male"}}. */
    val userPropertiesOperations = JSONObject()

    private fun op(operation: String, property: String, value: Any): Identify {
        if (property.isEmpty()) return this
        val target = userPropertiesOperations.optJSONObject(operation)
            ?: JSONObject().also { userPropertiesOperations.put(operation, it) }
        target.put(property, value)
        return this
    }

    fun set(property: String, value: String?): Identify = if (value == null) this else op("\$set", property, value)
    fun set(property: String, value: Boolean): Identify = op("\$set", property, value)
    fun set(property: String, value: Int): Identify = op("\$set", property, value)
    fun set(property: String, value: Long): Identify = op("\$set", property, value)
    fun set(property: String, value: Double): Identify = op("\$set", property, value)
    fun setOnce(property: String, value: String): Identify = op("\$setOnce", property, value)
    fun unset(property: String): Identify = op("\$unset", property, "-")
}
