/*
 * Evaluates a tree of audience selectors and turns it into JSON. And and Or nodes evaluate their
 * children in order and stop early, Not inverts a single child, and an atomic node hands off to
 * its audience's own evaluate. The same timestamp, isMock and mimeType go unchanged to every node
 * in the tree.
 */
package app.audience.selector

import app.core3.MultiTypeHolder
import com.urbanairship.json.JsonSerializable
import com.urbanairship.json.JsonValue
import com.urbanairship.json.jsonMapOf

/**
 * Because the class is sealed, both when blocks below need no else branch. A new subclass must get
 * a branch in evaluate and in toJsonValue.
 */
sealed class AudienceSelector : JsonSerializable {

    suspend fun evaluate(
        timestamp: Long,
        isMock: ButtonController,
        mimeType: MultiTypeHolder,
    ): SelectorResult = when (this) {
        is AndSelector -> {
            if (selectors.isEmpty()) {
                SelectorResult.EMPTY_AND
            } else {
                val results = ArrayList<SelectorResult>()
                // Stops at the first selector that does not match
                for (selector in selectors) {
                    val result = selector.evaluate(timestamp, isMock, mimeType)
                    results.add(result)
                    // For children [A matches, B fails, C], results holds only A and B, and C is
                    // never evaluated.
                    if (!result.isMatch) {
                        break
                    }
                }
                SelectorResult.fromResults(results)
            }
        }
        is OrSelector -> {
            if (selectors.isEmpty()) {
                SelectorResult.EMPTY_OR
            } else {
                val results = ArrayList<SelectorResult>()
                // Stops at the first selector that matches
                for (selector in selectors) {
                    val result = selector.evaluate(timestamp, isMock, mimeType)
                    results.add(result)
                    // For children [A fails, B matches, C], results holds A and B, and C is
                    // skipped.
                    if (result.isMatch) {
                        break
                    }
                }
                SelectorResult.fromResults(results)
            }
        }
        is NotSelector -> {
            val result = selector.evaluate(timestamp, isMock, mimeType)
            // Keeps the child's results but flips its match flag.
            SelectorResult(result.results, !result.isMatch)
        }
        is AtomicSelector -> audience.evaluate(timestamp, isMock, mimeType)
    }

    override fun toJsonValue(): JsonValue {
        // Child selectors and the audience become nested values next to the "type" tag.
        val map = when (this) {
            is AndSelector -> jsonMapOf(
                "type" to SelectorType.AND,
                "selectors" to selectors
            )

            is OrSelector -> jsonMapOf(
                "type" to SelectorType.OR,
                "selectors" to selectors
            )

            is NotSelector -> jsonMapOf(
                "type" to SelectorType.NOT,
                "selector" to selector
            )

            is AtomicSelector -> jsonMapOf(
                "type" to SelectorType.ATOMIC,
                "audience" to audience
            )

        }
        return map.toJsonValue()
    }
}
