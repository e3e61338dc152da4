/*
 * Keeps a WrapContentDraweeView's aspect ratio in step with the loaded image, setting width over
 * height (1200 by 800 gives 1.5) on both intermediate and final images and ignoring callbacks
 * without image details.
 */
package app.map

import android.graphics.drawable.Animatable
import app.imaging.ImageDetails
import app.listeners.ImageLoadListener
import com.dralatia.library.view.customViews.WrapContentDraweeView

class AspectRatioListener(val drawee: WrapContentDraweeView) : ImageLoadListener() {
    override fun onIntermediateImage(id: String, info: ImageDetails?) {
        info?.let { it ->
            drawee.setAspectRatio(it.getWidth().toFloat() / it.getHeight())
        }
    }

    override fun onFinalImage(id: String, info: ImageDetails?, animatable: Animatable?) {
        (info)?.let { it ->
            drawee.setAspectRatio(it.getWidth().toFloat() / it.getHeight())
        }
    }
}
