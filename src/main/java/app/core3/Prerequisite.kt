/*
 * Pairs a nullable item id with a required prerequisite id.
 */
package app.core3

public class Prerequisite(public val itemId: String?, public val prerequisiteId: String)
