package app.account4

import androidx.viewbinding.ViewBinding
import app.completeprofile.StanceStepHiltFragment
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase

/**
 * The delete-account page's base in the form DeleteAccountFragment overrides it (its decompiled Hilt
 * base, DeleteAccountFragmentBase, names the obfuscated Hilt glue): as [StanceStepHiltFragment],
 * with the page's states and effects taken as the MVI base types it casts them from.
 */
abstract class DeleteAccountHiltBase<VB, VM, S, I, E> : StanceStepHiltFragment<VB, VM, ViewState, I, UiEffect>()
        where VB : ViewBinding, VM : ViewModelBase<out ViewState, in I, out UiEffect>, S : ViewState, I : Callback, E : UiEffect
