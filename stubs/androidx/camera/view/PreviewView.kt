// Stand-in for CameraX's androidx.camera.view.PreviewView: the view a camera preview is shown in.
// The stand-in camera gives no picture, so it stays an empty, black frame.
package androidx.camera.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }
    enum class ImplementationMode { PERFORMANCE, COMPATIBLE }

    var scaleType = ScaleType.FILL_CENTER
    var implementationMode = ImplementationMode.PERFORMANCE

    /** Takes the preview's surface requests; none come from the stand-in camera. */
    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { }

    init {
        setBackgroundColor(Color.BLACK)
    }
}
