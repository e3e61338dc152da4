package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.hilt.FragmentHiltGlue
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The base Hilt generates for an injected plain fragment (@AndroidEntryPoint on Fragment): its
 * context and view-model factory come from the app's component.
 */
abstract class HiltFragment : Fragment(), GeneratedComponentManager<Any> {

    private val hilt = FragmentHiltGlue(this)

    override fun generatedComponent(): Any = hilt.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hilt.onAttach(super.getContext())
    }

    override fun getContext(): Context? = hilt.context(super.getContext())

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        hilt.layoutInflater(super.onGetLayoutInflater(savedInstanceState))

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hilt.viewModelFactory(super.defaultViewModelProviderFactory)
}
