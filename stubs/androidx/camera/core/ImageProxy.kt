// Stand-in for CameraX's androidx.camera.core.ImageProxy and ImageInfo: one camera frame handed to
// an analyzer, closed when done. The stand-in camera gives no frames.
package androidx.camera.core

import android.media.Image

interface ImageProxy : AutoCloseable {
    val width: Int
    val height: Int
    val format: Int
    val image: Image?
    val imageInfo: ImageInfo
    override fun close()
}

interface ImageInfo {
    val timestamp: Long
    val rotationDegrees: Int
}
