/*
 * A SimpleDraweeView whose URI load builds a new pipeline controller per request, attaching one
 * shared listener made from this view and passing the current controller as the old one so the
 * builder can reuse it.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.view.SimpleDraweeView
import app.map.AspectRatioListener
import P5.d_2

class WrapContentDraweeView(
    context: Context,
    attrs: AttributeSet?
) : SimpleDraweeView(context, attrs, 0) {

    init {
        c(context, attrs)
        d(context, attrs)
    }

    /**
     * Assigned after the init block, since Kotlin runs initializers in declaration order; it is
     * still null while c and d run.
     */
    private val listener = AspectRatioListener(this)

    override fun e(context: Context?, uri: Uri) {
        val builder = controllerBuilder as PipelineDraweeControllerBuilder
        builder.setControllerListener(listener)
        builder.setCallerContext(context)
        val imageRequestBuilder = d_2.c(uri)
        imageRequestBuilder.d = G5.d_2.c
        builder.setImageRequest(imageRequestBuilder.a())
        builder.setOldController(controller)
        controller = builder.build()
    }
}
