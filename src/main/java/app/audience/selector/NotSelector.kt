/*
 * Wraps one selector so that evaluation inverts whether it matches.
 */
package app.audience.selector

data class NotSelector(val selector: AudienceSelector) : AudienceSelector() {
    override fun toString(): String = "Not(selector=$selector)"
}
