/*
 * Pairs a required name with a value that may be null.
 */
package app.core3

class NamedString constructor(val name: String, val value: String?)
