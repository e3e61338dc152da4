/*
 * Picks the placeholder that matches an image request's size, small or default, and returns null
 * for any other size; it also holds a plain width equality check.
 */
package app.ui5

import failure.ImageFailure
import image.ImageRequest
import image.ImageSize
import placeholder.Placeholder

fun selectPlaceholder(
    imageRequest: ImageRequest,
    smallPlaceholder: Placeholder?,
    defaultPlaceholder: Placeholder?,
    painterError: ImageFailure?
): Placeholder? {
    return when (imageRequest.size) {
        ImageSize.SMALL -> smallPlaceholder
        ImageSize.DEFAULT -> defaultPlaceholder
        else -> null
    }
}

fun areEqual(width: Int, availableWidth: Int): Boolean = width == availableWidth
