/*
 * Unchecked exception that carries a message together with the EncodedImage it concerns.
 */
package app.imaging

import com.facebook.imagepipeline.image.EncodedImage

class EncodedImageException(message: String?, val encodedImage: EncodedImage) : RuntimeException(message)
