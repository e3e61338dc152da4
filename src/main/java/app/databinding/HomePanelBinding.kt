package app.databinding

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The home page's header panel inside [ComposeScreenBinding] (the panel case of the merged
 * InAppMessageHelper, taken in place): its background image and shade, which fade in as the page
 * scrolls, and the messages and community buttons.
 */
class HomePanelBinding(
    private val root: ConstraintLayout,
    @JvmField val secondary: AppCompatImageView,
    @JvmField val tertiary: View,
    @JvmField val quaternary: AppCompatImageView,
    @JvmField val mode: ImageView,
) : ViewBinding {
    override fun getRoot(): View = root
}
