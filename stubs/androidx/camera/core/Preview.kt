// Stand-in for CameraX's androidx.camera.core.Preview: the use case that shows the camera's picture
// on the surface its provider gives. The stand-in camera asks for no surface and shows nothing.
package androidx.camera.core

import android.util.Size

class Preview private constructor() : UseCase() {

    /** Gives the surface that a preview is drawn on, when the camera asks for one. */
    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    class Builder {
        fun build(): Preview = Preview()
    }
}

/** A camera's request for a surface of a size (never made by the stand-in camera). */
class SurfaceRequest(val resolution: Size)
