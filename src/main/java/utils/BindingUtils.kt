package utils

import android.content.Context
import androidx.viewbinding.ViewBinding

/** The context a view binding's views were inflated in. */
object BindingUtils {
    fun getContext(binding: ViewBinding): Context = binding.root.context
}
