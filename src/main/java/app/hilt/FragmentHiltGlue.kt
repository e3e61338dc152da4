package app.hilt

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * What Hilt generates into the base of an injected fragment (@AndroidEntryPoint), for the fragment
 * bases to delegate to: the fragment's component comes from its activity's, and its context, layout
 * inflater and view-model factory from that component.
 */
class FragmentHiltGlue(private val fragment: Fragment) {

    private val componentManager by lazy { FragmentComponentManager(fragment) }
    private var contextWrapper: ContextWrapper? = null

    fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Called from onAttach with the fragment's own context (super.getContext()). */
    fun onAttach(baseContext: Context?) {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, fragment)
        }
    }

    fun context(baseContext: Context?): Context? = if (baseContext == null) null else contextWrapper

    fun layoutInflater(inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, fragment))

    fun viewModelFactory(base: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, base)
}
