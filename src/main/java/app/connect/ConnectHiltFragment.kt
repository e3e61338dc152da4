package app.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.dialog.HiltFragment
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.launch

/**
 * The view-binding base of ConnectToAccountFragment in the form the page overrides it (the first
 * commit calls it app.hilt.fragment.BaseHiltFragment, a name that the forgotten-password code
 * page's Hilt base holds): [onCreateViewBinding] builds the binding, [viewModelClass] names the view
 * model, each of whose states goes to [handleState]; [dismiss] leaves the page. Its view-model
 * factory is the app's (Hilt's base).
 */
abstract class ConnectHiltFragment<VB : ViewBinding, VM : ViewModelBase<S, *, *>, S, I, E> : HiltFragment() {

    abstract val viewModelClass: Class<VM>

    var binding: VB? = null

    abstract fun onCreateViewBinding(inflater: LayoutInflater): VB

    abstract suspend fun handleState(state: S)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateViewBinding(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[viewModelClass]
        viewLifecycleOwner.lifecycleScope.launch { viewModel.state.collect { handleState(it) } }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Leaves the page, back up its graph. */
    fun dismiss() {
        findNavController().navigateUp()
    }
}
