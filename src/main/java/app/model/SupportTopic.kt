/*
 * Pairs an integer value with its support topic text.
 */
package app.model

data class SupportTopic(
	val value: Int,
	val topic: String
)
