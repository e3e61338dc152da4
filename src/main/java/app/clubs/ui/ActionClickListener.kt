/*
 * Turns one View.OnClickListener class into many different tap handlers by switching on an integer
 * kind and casting the stored target to the type that kind expects. Most kinds close or step back
 * from a screen. Others clear a field, toggle password visibility, navigate, start an activity, or
 * launch a coroutine whose work is then tied to a lifecycle scope. The pairing of kind and target
 * is fixed at construction but checked only at click time, so a mismatched pair fails with a
 * ClassCastException on the first tap.
 */
package app.clubs.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.material.textfield.TextInputEditText
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.activities.AddClubActivity
import com.dralatia.library.view.activities.AssessmentInfoPopoverActivity
import com.dralatia.library.view.activities.ChangeProfileNameActivity
import com.dralatia.library.view.activities.CheckOutGamesActivity
import com.dralatia.library.view.activities.CountrySelectorActivity
import com.dralatia.library.view.activities.CourseSpecifierActivity
import com.dralatia.library.view.activities.FaqActivity
import com.dralatia.library.view.activities.GlobalTournamentActivity
import com.dralatia.library.view.activities.LanguageActivity
import com.dralatia.library.view.bravalor.AllClubsFragment
import com.dralatia.library.view.customViews.ClubCheckbox
import com.dralatia.library.view.customViews.NoDataView
import com.dralatia.library.view.customViews.PasswordLayout
import com.dralatia.library.view.fragments.LeaderboardFragment
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.CompleteProfileEnterHandicapFragment
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.SkillLevelInfoExtendedFragment
import com.dralatia.library.view.fragments.onboarding.connect.ConnectToAccountFragment
import com.dralatia.library.view.fragments.profile.ChangePasswordEnterCurrentFragment
import com.dralatia.library.view.model.AuthData
import com.urbanairship.android.layout.ui.ModalActivity
import com.urbanairship.messagecenter.ui.MessageCenterListFragment
import com.urbanairship.messagecenter.ui.MessageCenterMessageFragment
import com.urbanairship.messagecenter.ui.view.MessageListView
import com.urbanairship.messagecenter.ui.view.MessageView
import com.urbanairship.preferencecenter.ui.PreferenceCenterActivity
import common.DialogContent
import common.LeaderboardRefreshCoroutine
import connectnav.ConnectToAccountAction
import dialogs.InfoDialogFragment
import events.ClubCheckboxCoroutine
import handicap.HandicapSaveCoroutine
import app.wifi.RequestHelpers
import kotlinx.coroutines.launch
import profile.ChangeProfileNameBinding

/**
 * Click listener that runs the action selected by [kind] on [target].
 */
class ActionClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * Fixes the kind at 14, so a click on this listener calls navigateUp on the given controller.
     */
    constructor(navController: NavController, configuration: AppBarConfiguration) : this(14, navController)

    /**
     * Only kind 28 uses the clicked view; every other kind acts on the target alone. Any kind
     * outside 0 to 28, negative ones included, falls to the final branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as AssessmentInfoPopoverActivity).onBackPressed()
            1 -> (target as BaseActivity).onBackPressed()
            2 -> (target as ChangeProfileNameActivity).onBackPressed()
            3 -> ((target as ChangeProfileNameBinding).nameInput as TextInputEditText).setText("")
            4 -> (target as CheckOutGamesActivity).onBackPressed()
            5 -> (target as CountrySelectorActivity).onBackPressed()
            6 -> {
                val courseSpecifierActivity = target as CourseSpecifierActivity
                // The favorite course is saved only in virtual golf mode, and there virtualCourse
                // must be non-null or the !! throws before the screen finishes.
                if (courseSpecifierActivity.gameMode == GameMode.VIRTUAL_GOLF) {
                    courseSpecifierActivity.saveFavoriteCourse(
                        courseSpecifierActivity.virtualCourse!!,
                        courseSpecifierActivity.holeType,
                        null,
                    )
                }
                // Runs in every game mode and after any save, so the result is delivered whether
                // or not a favorite was stored.
                courseSpecifierActivity.finishWithResult()
            }
            7 -> (target as FaqActivity).onBackPressed()
            8 -> (target as GlobalTournamentActivity).onBackPressed()
            9 -> (target as LanguageActivity).onBackPressed()
            10 -> {
                val allClubsFragment = target as AllClubsFragment
                // requireContext throws if the fragment is not attached when the tap arrives.
                allClubsFragment.startActivity(Intent(allClubsFragment.requireContext(), AddClubActivity::class.java))
            }
            11 -> {
                val clubCheckbox = target as ClubCheckbox
                // The owner is null while the checkbox is not attached under a lifecycle owner,
                // and the tap is then dropped; otherwise the coroutine is cancelled when that
                // owner is destroyed.
                val owner = clubCheckbox.findViewTreeLifecycleOwner()
                if (owner != null) {
                    owner.lifecycleScope.launch { ClubCheckboxCoroutine(clubCheckbox).run() }
                }
            }
            12 -> (target as ViewActionListener).invoke()
            13 -> {
                val passwordLayout = target as PasswordLayout
                // With no binding yet, the tap is ignored.
                val binding = passwordLayout.binding ?: return
                val textView = binding.toggleText as TextView

                // The toggle label tells which action a tap performs next.
                if (textView.text.toString() == passwordLayout.context.resources.getString(R.string.common_hide)) {
                    // The label read Hide, so the password is hidden and the label flips to Show
                    // for the next tap.
                    textView.setText(R.string.common_show)
                    passwordLayout.setPasswordVisible(false)
                } else {
                    // Any label other than the hide string, an empty one included, lands here and
                    // reveals the password, so the first tap shows it unless the label started as
                    // Hide.
                    textView.setText(R.string.common_hide)
                    passwordLayout.setPasswordVisible(true)
                }
            }
            14 -> (target as NavController).navigateUp()
            15 -> {
                val modalActivity = target as ModalActivity
                ModalActivity.A(modalActivity)
                modalActivity.finish()
            }
            // When the fragment is detached, activity is null and the tap does nothing; going
            // through the dispatcher lets registered back callbacks run before the default back
            // handling.
            16 -> (target as MessageCenterListFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            // Same back path as kind 16, for the message fragment.
            17 -> (target as MessageCenterMessageFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            18 -> ((target as ai.u_2) as ai.t_2).h(Unit)
            19 -> {
                val messageListView = target as MessageListView
                messageListView.a?.let { (it as d4.c_2).T(Qf.d_2(Qf.c_2.b)) }
            }
            20 -> {
                val messageListView = target as Qf.l
                val messageListAdapter = messageListView.c.M1
                // A null adapter makes this false, and the else branch's let then skips as well,
                // so the tap changes nothing.
                if (messageListAdapter?.B() ?: false) {
                    messageListView.c.M1?.let { adapter ->
                        adapter.h.clear()
                        adapter.notifyItemRangeChanged(0, adapter.itemCount, Rf.e_2(false))
                        adapter.e.F(emptyList(), adapter.B())
                    }
                } else {
                    messageListView.c.M1?.let { adapter ->
                        adapter.h.clear()
                        // The collection is cleared before the copy, so it ends with exactly the
                        // current list's items and no duplicates.
                        adapter.h.addAll(adapter.currentList)
                        adapter.notifyItemRangeChanged(0, adapter.itemCount, Rf.e_2(true))
                        adapter.e.F(adapter.h.toList(), adapter.B())
                    }
                }
            }
            21 -> {
                val messageView = target as MessageView
                val listener = messageView.b
                if (listener != null) {
                    val fragment = (listener as d4.b_2).b as Pf.k_2
                    // A null value skips the call, so the tap then has no effect.
                    val value = fragment.b1.value as String?
                    if (value != null) {
                        fragment.m0().g(value)
                    }
                }
            }
            22 -> {
                val leaderboardFragment = target as LeaderboardFragment
                // Each tap launches a new coroutine in the fragment's lifecycle scope, so rapid
                // taps can run several at once; all are cancelled when the fragment is destroyed.
                leaderboardFragment.lifecycleScope.launch { LeaderboardRefreshCoroutine(leaderboardFragment).run() }
            }
            23 -> {
                val handicapFragment = target as CompleteProfileEnterHandicapFragment
                // Same pattern as kind 22: one coroutine per tap, cancelled with the fragment.
                handicapFragment.lifecycleScope.launch { HandicapSaveCoroutine(handicapFragment).run() }
            }
            24 -> {
                val skillLevelFragment = target as SkillLevelInfoExtendedFragment
                val title = skillLevelFragment.getString(2132018653)
                val message = skillLevelFragment.getString(2132018652)
                val positiveText = skillLevelFragment.getString(2132018538)
                val negativeText = skillLevelFragment.getString(2132017349)
                // A new dialog instance is built on every tap.
                InfoDialogFragment.newInstance(
                    DialogContent(title, message, positiveText, negativeText, 2131231456, null, "reset_account", null, 800),
                ).p0(skillLevelFragment.q(), null)
            }
            25 -> {
                val connectToAccountFragment = target as ConnectToAccountFragment
                // Both values come from the fragment's own navigation arguments and are passed on
                // unchanged, with the third party given to the action before the auth data.
                val authData: AuthData = connectToAccountFragment.args.authData
                val thirdParty: ThirdParty = connectToAccountFragment.args.thirdParty
                connectToAccountFragment.findNavController().navigate(ConnectToAccountAction(thirdParty, authData))
            }
            26 -> (target as PreferenceCenterActivity).finish()
            27 -> (target as Xf.C_2).l0().f(Xf.O_2.a)
            // The cast is unchecked, so a function of the wrong shape fails only when invoked; the
            // clicked view is passed straight through.
            28 -> (target as Function1<View, Unit>).invoke(view)
            else -> RequestHelpers.hideKeyboard(target as ChangePasswordEnterCurrentFragment)
        }
    }
}
