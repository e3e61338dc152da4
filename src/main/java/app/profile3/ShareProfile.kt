/*
 * ProfileNavigationAction carrying a link string, stored as given without validation.
 */
package app.profile3

data class ShareProfile(val link: String) : ProfileNavigationAction
