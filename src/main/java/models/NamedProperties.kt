package models

/**
 * An analytics event: its name and its properties (null for none). Kotlin form of
 * NamedProperties.java, whose getters Kotlin classes cannot override as properties.
 */
interface NamedProperties {
    val name: String

    val properties: Map<String, Any?>?
}
