/*
 * Routes clicks for many unrelated screens through one listener: caseId picks a branch, owner is
 * cast to the type that branch needs, and argument carries the data bound to the clicked item.
 * Most branches forward to a listener or callback held by a view holder, while others navigate,
 * start activities or launch coroutine blocks on a lifecycle scope. The contact form branch
 * validates input, then submits through a liveData whose result goes to ContactUsResultHandler
 * case 0. An owner or argument of the wrong type fails with ClassCastException at the cast, and
 * any caseId outside 0 to 28 takes the modal branch.
 */
package app.clubs.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import app.account.ButtonClickBlock
import app.account.ButtonHostFragment
import app.analytics.GameModeSelectedEvent
import app.clubs.adapters.AllClubsViewHolder
import app.clubs.adapters.ClubCategoryViewHolder
import app.clubs.adapters.ClubItem
import app.clubs.adapters.ClubPickerViewHolder
import app.clubs.adapters.GameModeViewHolder
import app.clubs.adapters.GameSessionViewHolder
import app.clubs.adapters.MemberRowViewHolder
import app.clubs.adapters.MemberViewHolder
import app.clubs.adapters.PageItem
import app.clubs.adapters.PageViewHolder
import app.clubs.adapters.SessionRow
import app.clubs.adapters.SessionRowViewHolder
import app.clubs.adapters.ShotItem
import app.clubs.adapters.ShotViewHolder
import app.clubs.adapters.StatsItemViewHolder
import app.contact.ContactUsRequestBlock
import app.crash.CrashReporter
import app.databinding.ChangePasswordEnterCurrentBinding
import app.databinding.EnterProfileNameBinding
import app.databinding.SignUpWithEmailBinding
import app.dialogs.RangePickerDialog
import app.dialogs.RangeSelectedBlock
import app.dialogs.UiModel
import app.inapp.actions.ActionButton
import app.inapp.buttons.InAppButtonData
import app.inapp.display.FullscreenContent
import app.inapp.display.ModalContent
import app.inapp.list.InAppListViewHolder
import app.inapp.model.InAppListItem
import app.inapp.views.ButtonActionsView
import app.items.ListEntry
import app.lists.PositionedViewHolder
import app.models.GameSession
import app.models.Member
import app.models.StatsFilter
import app.onboarding.SubmitProfileNameBlock
import app.options.Option
import app.options.OptionViewHolder
import app.password.VerifyCurrentPasswordBlock
import app.popup.PopupDialog
import app.selection.Choice
import app.selection.ChoiceViewHolder
import app.selection.SelectionViewHolder
import ui.selection.SelectableItem
import app.stats.GameModeStatsDirections
import app.stats.OpenAssessmentCategoryBlock
import app.stats.ReassignState
import app.statsdata.StatsItem
import app.tournament.TournamentChallenge
import app.util.repeatOnState
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.stats.models.ClubCategory
import com.dralatia.library.view.activities.ContactUsActivity
import com.dralatia.library.view.activities.GlobalTournamentActivity
import com.dralatia.library.view.activities.GlobalTournamentScoreboardActivity
import com.dralatia.library.view.activities.ScanQRCodeActivity
import com.dralatia.library.view.activities.WiFiConnectorActivity
import com.dralatia.library.view.fragments.FindRangeFragment
import com.dralatia.library.view.fragments.onboarding.OnboardingEnterProfileNameFragment
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment
import com.dralatia.library.view.fragments.profile.ChangePasswordEnterCurrentFragment
import com.dralatia.library.view.fragments.stats.AssessmentDetailsFragment
import com.dralatia.library.view.fragments.stats.EditShotFragment
import com.dralatia.library.view.fragments.stats.MyStatsFragment
import com.dralatia.library.view.model.Club
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity
import com.urbanairship.iam.adapter.modal.ModalActivity
import com.urbanairship.iam.view.InAppButtonLayout
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Click listener shared by several screens; [caseId] selects which handler runs
 * for the given [owner] and [argument].
 */
class DispatchingClickListener(
    val owner: Any,
    val caseId: Int,
    val argument: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            // Contact form submit: owner is the activity and argument holds the text input
            // layouts, indexed in the same order as inputsEditTexts.
            0 -> {
                val owner = owner as ContactUsActivity
                val inputsEditTexts = owner.inputsEditTexts
                // Read before validation and checked again below, so a submit with no club chosen
                // never reaches the request.
                val selectedClub = owner.extraState

                val firstName = inputsEditTexts[0].text.toString()
                val lastName = inputsEditTexts[1].text.toString()
                val phoneNumber = inputsEditTexts[2].text.toString()

                val args = argument as Array<TextInputLayout>
                // The && chain stops at the first failing check, so a later validator does not run
                // until the fields before it pass.
                if (owner.validateNotBlank(args[0], inputsEditTexts[0], true) &&
                    owner.validateEmail(args[1], inputsEditTexts[1], true) &&
                    owner.validateRequired(args[2], inputsEditTexts[2])
                ) {
                    // For example, a length of 7 falls in 1 until 10 and sets the error, while a
                    // length of 0, or 10 and more, goes on to the club check.
                    val len = inputsEditTexts[2].length()
                    // A phone number that was started but is shorter than 10 digits
                    if (len in 1 until 10) {
                        args[2].error = owner.getString(2132017442)
                    } else {
                        val clubSelected = owner.extraState != null

                        if (!clubSelected) {
                            // Highlight the club selector when no club has been chosen
                            owner.binding?.run {
                                bravaLorError.visibility = View.VISIBLE
                                bravaLor.setBackgroundColor(
                                    rootView.context.getColor(2131099727)
                                )
                            }
                        }
                        // The request is sent only when a club is chosen and the activity is not
                        // paused; loading is switched on here and off again by
                        // ContactUsResultHandler.
                        if (clubSelected && !owner.isPaused && selectedClub != null) {
                            owner.showLoading(true)
                            val viewModel = owner.viewModel
                            // The ContactUsRequestBlock runs once owner observes the liveData, and
                            // its Result is passed to ContactUsResultHandler with case 0, which
                            // shows the success popup or the error.
                            liveData(
                                EmptyCoroutineContext,
                                block = ContactUsRequestBlock(
                                    viewModel,
                                    firstName,
                                    lastName,
                                    phoneNumber,
                                    selectedClub,
                                    null,
                                ),
                            ).observe(
                                owner,
                                LambdaObserver(2, ContactUsResultHandler(owner, 0)),
                            )
                        }
                    }
                }
            }
            // Guards against repeated taps: compareAndSet succeeds only while isRetained is false,
            // so after one click, later clicks start nothing unless the flag is set back to false.
            1 -> {
                val owner = owner as GlobalTournamentActivity
                if (owner.isRetained.compareAndSet(false, true)) {
                    val challenge = argument as TournamentChallenge
                    val intent = Intent(owner, GlobalTournamentScoreboardActivity::class.java)
                        .putExtra("EXTRA_CHALLENGE", challenge)
                    owner.startActivity(intent)
                }
            }
            // Hands the scanned string to the view model's permission launcher, then starts
            // WiFiConnectorActivity through resultLauncher so its result returns to this activity.
            2 -> {
                val owner = owner as ScanQRCodeActivity
                val wifiDetails = argument as String
                owner.viewModel.wifiPermissionLauncher.requestLauncher(wifiDetails)
                val intent = Intent(owner, WiFiConnectorActivity::class.java)
                owner.resultLauncher.launch(intent)
            }
            3 -> {
                val owner = owner as InAppButtonLayout
                val button = argument as InAppButtonData
                owner.f?.b(v!!, button)
            }
            4 -> {
                val owner = owner as StatsItemViewHolder
                owner.onItemClick(argument as StatsItem)
            }

            5 -> {
                val owner = owner as AllClubsViewHolder
                val clubsFragment = owner.fragment
                // ClubItem wraps the club; its displayName becomes the destination title and its
                // guid the clubId.
                val club = (argument as ClubItem).club
                val navController = clubsFragment.findNavController()
                val clubTitle = club.displayName
                val clubId = club.guid
                // allowEdit is copied from the fragment's own navigation args, so the club screen
                // inherits the same edit permission.
                val canEdit = clubsFragment.args.allowEdit
                // NavController.navigate throws IllegalArgumentException when the destination
                // cannot be reached from the current location; the error is reported instead of
                // crashing the app.
                try {
                    val bundle = Bundle()
                    bundle.putString("title", clubTitle)
                    bundle.putString("clubId", clubId)
                    bundle.putBoolean("allowEdit", canEdit)
                    navController.navigate(2131361865, bundle, null)
                } catch (e: IllegalArgumentException) {
                    CrashReporter.getInstance().report(e)
                }
            }

            6 -> {
                val owner = owner as ClubCategoryViewHolder
                val category = argument as ClubCategory
                owner.callback(category)
            }

            7 -> {
                val owner = owner as GameModeViewHolder
                val argument = argument as StatsFilter
                owner.extra(argument)
            }

            8 -> {
                val owner = owner as ClubPickerViewHolder
                val club = argument as Club
                val guid = club.guid
                // Tapping the club that is already selected does nothing. A different club is
                // stored on the EditShotFragment in every state, but only the PICKING state moves
                // on to the confirmation dialog.
                if (owner.selectedGuid != guid) {
                    val fragment = owner.listener.target as EditShotFragment
                    fragment.selectedClub = club
                    if (fragment.reassignState == ReassignState.PICKING) {
                        fragment.reassignState = ReassignState.ARE_YOU_SURE
                        val currentClub = fragment.args.club
                        val newNickname = club.nickname ?: ""
                        val newDisplayName = club.displayName ?: ""
                        val currentNickname = currentClub.nickname ?: ""
                        val currentDisplayName = currentClub.displayName
                        // The format gets the current club first and the new one second, each
                        // wrapped in bold tags with null parts turned into empty strings; for
                        // example, nickname null and name "Driver" gives "<b> Driver</b>".
                        val message = fragment.getString(
                            2132018531,
                            "<b>$currentNickname ${currentDisplayName ?: ""}</b>",
                            "<b>$newNickname $newDisplayName</b>",
                        )
                        val title = fragment.getString(2132018530)
                        val primaryButtonText = fragment.getString(2132018529)
                        val secondaryButtonText = fragment.getString(2132017349)
                        // "ReassignShots" serves as both the model's tag and the fragment tag, and
                        // the state is already ARE_YOU_SURE when the dialog appears.
                        PopupDialog.newInstance(
                            UiModel(
                                title = title,
                                message = message,
                                primaryButtonText = primaryButtonText,
                                secondaryButtonText = secondaryButtonText,
                                imageResId = 2131231357,
                                tag = "ReassignShots",
                            )
                        ).p0(fragment.q(), "ReassignShots")
                    }
                }
            }

            9 -> {
                val owner = owner as MemberViewHolder
                val argument = argument as Member
                owner.listener.onAddMemberClicked(argument)
            }

            10 -> {
                val owner = owner as ShotViewHolder
                // listener is nullable, so a click with no listener set does nothing.
                owner.listener?.invoke((argument as ShotItem).shot)
            }

            11 -> {
                val owner = owner as GameSessionViewHolder
                owner.listener.onSessionClicked(owner.b(), argument as GameSession)
            }

            12 -> {
                val owner = owner as PageViewHolder
                // The position is shifted down by one before it reaches the listener, so an item
                // at position 3 is reported as 2.
                owner.listener?.onItemClick(
                    (argument as PageItem).position - 1,
                )
            }

            13 -> {
                val owner = owner as SessionRowViewHolder
                val argument = argument as SessionRow
                owner.listener(argument.gameSession)
            }

            14 -> {
                val owner = owner as MemberRowViewHolder
                val position = owner.b()
                owner.listener.onUserRemoveClicked(
                    position,
                    argument as Member,
                )
            }

            15 -> {
                val owner = owner as GameModeViewHolder
                val previous = owner.previous
                owner.b()
                val mode = argument as GameMode
                val fragment = previous.target as MyStatsFragment
                // The mode is tracked before any navigation, so the event is logged whichever
                // destination follows.
                fragment.viewModel.analytics.track(GameModeSelectedEvent(mode))
                // MY_PRACTICE opens a destination with editing allowed and a localized title, and
                // ANGRY_BIRDS one with an empty bundle. Every other mode goes through
                // GameModeStatsDirections, with the raw enum constant name as its title rather
                // than a localized string.
                when (mode) {
                    GameMode.MY_PRACTICE -> {
                        val navController = fragment.findNavController()
                        val title = fragment.getString(2132018277)
                        val bundle = Bundle()
                        bundle.putBoolean("allowEdit", true)
                        bundle.putString("title", title)
                        navController.navigate(2131361932, bundle, null)
                    }
                    GameMode.ANGRY_BIRDS -> {
                        val navController = fragment.findNavController()
                        val bundle = Bundle()
                        navController.navigate(2131361931, bundle, null)
                    }
                    else -> {
                        val navController = fragment.findNavController()
                        val title = mode.name
                        navController.navigate(GameModeStatsDirections(mode, title))
                    }
                }
            }

            16 -> {
                val owner = owner as OptionViewHolder
                val argument = argument as Option
                owner.listener(argument)
            }

            17 -> {
                val owner = owner as RangePickerDialog
                val formatter = owner.formatter
                // A range is delivered only when formatter is set; l0(false, false) is called
                // either way.
                if (formatter != null) {
                    val member = argument as Member
                    (formatter.dialog as RangePickerDialog).lifecycleScope.launch(
                        block = RangeSelectedBlock(formatter.fragment as FindRangeFragment, member, null),
                    )
                }
                owner.l0(false, false)
            }

            18 -> {
                val owner = owner as InAppListViewHolder
                val argument = argument as InAppListItem
                owner.onItemClick(argument)
            }

            19 -> {
                val owner = owner as OnboardingEnterProfileNameFragment
                // The block gets the screen binding from argument and runs in the fragment's
                // lifecycleScope, so it is cancelled when the fragment is destroyed.
                owner.lifecycleScope.launch(
                    block = SubmitProfileNameBlock(argument as EnterProfileNameBinding, owner, null),
                )
            }

            20 -> {
                // Here owner is the binding and argument the fragment, the reverse of the other
                // branches; the entered email goes on as prefilledEmail with isGdo false.
                val owner = owner as SignUpWithEmailBinding
                val text = owner.emailInput.text
                val navController = (argument as SignUpWithEmailFragment).findNavController()
                val bundle = Bundle()
                bundle.putBoolean("isGdo", false)
                bundle.putString("prefilledEmail", text)
                navController.navigate(2131361958, bundle, null)
            }

            21 -> {
                val argument = argument as MaterialButton
                val owner = owner as ButtonHostFragment
                // Passes the button, the fragment and the RESUMED state to repeatOnState, which
                // runs ButtonClickBlock.
                repeatOnState(owner, Lifecycle.State.RESUMED, ButtonClickBlock(argument, owner, null))
            }

            22 -> {
                val owner = owner as PositionedViewHolder
                owner.listener(owner.b(), argument as ListEntry)
            }

            23 -> {
                val owner = owner as ChangePasswordEnterCurrentFragment
                // The current-password check runs in the fragment's lifecycleScope and uses the
                // binding passed in as argument.
                owner.lifecycleScope.launch(
                    block = VerifyCurrentPasswordBlock(argument as ChangePasswordEnterCurrentBinding, owner, null),
                )
            }

            24 -> {
                val owner = owner as ButtonActionsView
                val argument = argument as ActionButton
                // Only the button's actions reach the view, not the button itself.
                val actions = argument.actions
                owner.onActionClick(actions)
            }

            25 -> {
                val owner = owner as AssessmentDetailsFragment
                owner.lifecycleScope.launch(
                    block = OpenAssessmentCategoryBlock(owner, argument as AssessmentCategory, null),
                )
            }

            26 -> {
                val owner = owner as SelectionViewHolder
                val argument = argument as SelectableItem
                owner.onItemSelected(argument)
            }

            27 -> {
                val owner = owner as ChoiceViewHolder
                val argument = argument as Choice
                owner.itemSelected.invoke(argument)
            }

            28 -> {
                val owner = owner as FullscreenActivity
                // v!! throws NullPointerException when a null view is passed in, as it does in the
                // modal branch below.
                val view = v!!
                owner.b(view, (argument as FullscreenContent).button)
            }

            else -> {
                // Reached by every caseId not matched above, negatives and values over 28
                // included, and expects a ModalActivity owner.
                val owner = owner as ModalActivity
                val view = v!!
                owner.b(view, (argument as ModalContent).button)
            }
        }
    }
}
