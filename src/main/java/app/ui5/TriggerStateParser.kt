/*
 * Turns a JSON map into a TriggerState, and separately combines scoped types into one Scope.
 * fromJson first builds the nested children by calling itself on each entry of the children map.
 * It then reads the three required fields and the optional session block, throwing JsonException
 * when a required key is absent. buildSerializer is independent of the parser and only chooses how
 * the collected scopes are wrapped.
 */
package app.ui5

import app.automation.SessionInfo
import app.json.JsonElement
import app.json.JsonException
import app.json.JsonList
import app.json.JsonMap
import app.repository.TriggerState
import app.scopes.CompositeScope
import app.scopes.EmptyScope
import app.scopes.MultiTypeScope
import app.scopes.Scope
import app.types.IntWrapper
import app.types.LongWrapper
import app.typing.ScopedType
import app.ui7.ScopeLists

const val PARSER_DEFAULT_VALUE = 0

@Throws(JsonException::class)
fun fromJson(
        json: JsonElement
    ): TriggerState {
        val jsonMap = json.asMapOrEmpty()
        // Children are parsed before this level's own fields, so an error in any nested child is
        // thrown first, and the exception does not say at which depth it arose.
        val children = jsonMap.optValue("children").asMapOrEmpty().toHashMap().mapValues { entry -> fromJson(json = entry.value) }
        // Each required field is only checked for presence with get here; conversion happens in
        // the when below.
        val scheduleID = jsonMap.get("scheduleID") ?: throw JsonException("Missing required field: 'scheduleID'", 0)
        @Suppress("UNCHECKED_CAST")
        val scheduleIDField: kotlin.String = when (kotlin.String::class) {
        kotlin.String::class -> scheduleID.asString()
        kotlin.Boolean::class -> scheduleID.asBoolean(false)
        kotlin.Long::class -> scheduleID.asLong(0L)
        LongWrapper::class -> LongWrapper(scheduleID.asLong(0L))
        kotlin.Double::class -> scheduleID.asDouble(0.0)
        kotlin.Float::class -> scheduleID.asFloat(0.0F)
        java.lang.Integer::class -> scheduleID.asInt(0)
        IntWrapper::class -> IntWrapper(scheduleID.asInt(0))
        JsonList::class -> scheduleID.asList()
        JsonMap::class -> scheduleID.asMap()
        JsonElement::class -> scheduleID
        else -> throw JsonException("Invalid type 'String' for field 'scheduleID'", 0)
        } as kotlin.String
        val triggerID = jsonMap.get("triggerID") ?: throw JsonException("Missing required field: 'triggerID'", 0)
        @Suppress("UNCHECKED_CAST")
        val triggerIDField: kotlin.String = when (kotlin.String::class) {
        kotlin.String::class -> triggerID.asString()
        kotlin.Boolean::class -> triggerID.asBoolean(false)
        kotlin.Long::class -> triggerID.asLong(0L)
        LongWrapper::class -> LongWrapper(triggerID.asLong(0L))
        kotlin.Double::class -> triggerID.asDouble(0.0)
        kotlin.Float::class -> triggerID.asFloat(0.0F)
        java.lang.Integer::class -> triggerID.asInt(0)
        IntWrapper::class -> IntWrapper(triggerID.asInt(0))
        JsonList::class -> triggerID.asList()
        JsonMap::class -> triggerID.asMap()
        JsonElement::class -> triggerID
        else -> throw JsonException("Invalid type 'String' for field 'triggerID'", 0)
        } as kotlin.String
        val count = jsonMap.get("count") ?: throw JsonException("Missing required field: 'count'", 0)
        @Suppress("UNCHECKED_CAST")
        val countField: kotlin.Double = when (kotlin.Double::class) {
        kotlin.String::class -> count.asString()
        kotlin.Boolean::class -> count.asBoolean(false)
        kotlin.Long::class -> count.asLong(0L)
        LongWrapper::class -> LongWrapper(count.asLong(0L))
        kotlin.Double::class -> count.asDouble(0.0)
        kotlin.Float::class -> count.asFloat(0.0F)
        java.lang.Integer::class -> count.asInt(0)
        IntWrapper::class -> IntWrapper(count.asInt(0))
        JsonList::class -> count.asList()
        JsonMap::class -> count.asMap()
        JsonElement::class -> count
        else -> throw JsonException("Invalid type 'Double' for field 'count'", 0)
        } as kotlin.Double
        // An absent lastTriggerableState key gives null. A present one always yields a
        // SessionInfo, whose appSessionID and versionUpdated are each null when their own key is
        // missing.
        val lastTriggerableState = jsonMap.get("lastTriggerableState")?.let { stateValue ->
            val stateMap = stateValue.asMapOrEmpty()
            val appSessionID = stateMap.get("appSessionID")?.let { appSessionIDValue ->
                when (kotlin.String::class) {
                kotlin.String::class -> appSessionIDValue.asString()
                kotlin.Boolean::class -> appSessionIDValue.asBoolean(false)
                kotlin.Long::class -> appSessionIDValue.asLong(0L)
                LongWrapper::class -> LongWrapper(appSessionIDValue.asLong(0L))
                kotlin.Double::class -> appSessionIDValue.asDouble(0.0)
                kotlin.Float::class -> appSessionIDValue.asFloat(0.0F)
                java.lang.Integer::class -> appSessionIDValue.asInt(0)
                IntWrapper::class -> IntWrapper(appSessionIDValue.asInt(0))
                JsonList::class -> appSessionIDValue.asList()
                JsonMap::class -> appSessionIDValue.asMap()
                JsonElement::class -> appSessionIDValue
                else -> throw JsonException("Invalid type 'String' for field 'appSessionID'", 0)
                } as kotlin.String?
            }
            val versionUpdated = stateMap.get("versionUpdated")?.let { versionUpdatedValue ->
                when (kotlin.String::class) {
                kotlin.String::class -> versionUpdatedValue.asString()
                kotlin.Boolean::class -> versionUpdatedValue.asBoolean(false)
                kotlin.Long::class -> versionUpdatedValue.asLong(0L)
                LongWrapper::class -> LongWrapper(versionUpdatedValue.asLong(0L))
                kotlin.Double::class -> versionUpdatedValue.asDouble(0.0)
                kotlin.Float::class -> versionUpdatedValue.asFloat(0.0F)
                java.lang.Integer::class -> versionUpdatedValue.asInt(0)
                IntWrapper::class -> IntWrapper(versionUpdatedValue.asInt(0))
                JsonList::class -> versionUpdatedValue.asList()
                JsonMap::class -> versionUpdatedValue.asMap()
                JsonElement::class -> versionUpdatedValue
                else -> throw JsonException("Invalid type 'String' for field 'versionUpdated'", 0)
                } as kotlin.String?
            }
            SessionInfo(appSessionID, versionUpdated)
        }
        return TriggerState(
            scheduleID = scheduleIDField, 
            triggerID = triggerIDField, 
            count = countField, 
            children = children, 
            lastTriggerableState = lastTriggerableState
        )
    }

/**
 * The size checks use the compacted list, not the input. Several types that compact to one scope
 * return that scope bare, and no scopes give EmptyScope. message is used only when two or more
 * scopes form a CompositeScope.
 */
fun buildSerializer(message: String, types: Collection<ScopedType>): Scope {
    val scopes = ScopeLists.compact(types.map { it.scope() })
    val scope: Scope = when (scopes.size) {
        0 -> EmptyScope
        1 -> scopes[0]
        else -> CompositeScope(message, scopes.toTypedArray())
    }
    // More than one scope gets wrapped
    return if (scopes.size <= 1) scope else MultiTypeScope(scope)
}
