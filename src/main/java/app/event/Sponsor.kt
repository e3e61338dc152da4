/*
 * One sponsor entry whose name and image URL are both required, non-null strings.
 */
package app.event

data class Sponsor(
    val name: String,
    val imageUrl: String
)
