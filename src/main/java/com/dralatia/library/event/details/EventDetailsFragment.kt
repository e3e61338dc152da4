/*
 * Shows one event's details and turns view model effects into navigation, dialogs, sharing, and
 * map or browser launches. The event id comes from the navigation arguments or from the effect and
 * is passed on in a Bundle to each follow-up destination. The screen's error state follows every
 * state change. Two confirmation flows depend on request keys. The end-event dialog carries
 * endEventKey, and a confirmation observed in onViewCreated calls model.endEvent. The
 * complete-profile flow works the same way through eventCompleteProfileKey and
 * model.completeProfile.
 */
package com.dralatia.library.event.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.DialogConfig
import app.ui7.FragmentLauncher
import dialogs.observeConfirmDialog
import app.form.ErrorMessage
import app.eventdetail.ActionEventDetailsToParticipantList
import eventdetails.BaseEventDetailsFragment
import eventdetails.CompleteProfile
import app.eventdetail.EventDetailViewModel
import app.eventdetail.EventDetailsAction
import app.eventdetail.EventDetailsFragmentArgs
import eventdetails.EventDetailsIntent
import app.eventdetail.EventDetailsViewState
import app.eventdetail.GoToExternalEventLink
import app.eventdetail.GoToGameSetup
import app.eventdetail.GoToJoinEvent
import app.eventdetail.GoToManageRegistration
import app.eventdetail.GoToMap
import app.eventdetail.GoToParticipantList
import eventdetails.NavigateBack
import eventdetails.OpenOptions
import app.eventdetail.ShareEvent
import eventdetails.ShowEndEventDialog
import app.eventdetail.ShowError
import eventdetails.ShowErrorState
import eventdetails.ShowEventError
import eventdetails.ShowMapsNotFound
import eventdetails.ShowTitle
import fragmentext.handleBackButton
import fragmentext.observeStateChange
import extensions.openUrl
import app.wifi.RequestHelpers.Companion.setErrorState
import fragmentext.shareText
import fragmentext.showError
import extensions.showErrorDialog
import app.wifi.RequestHelpers.Companion.showMapsNotFoundDialog
import app.theme.DialogIconColor
import ui.EventDetailsContent
import ui.sendResult
import ui.titleRes
import app.eventdetail.completeProfile
import app.eventdetail.endEvent
import fragmentext.isError

class EventDetailsFragment : BaseEventDetailsFragment<EventDetailViewModel, EventDetailsViewState, EventDetailsIntent, EventDetailsAction>() {

    private val args: EventDetailsFragmentArgs by navArgs()

    override fun getViewModelClass(): Class<EventDetailViewModel> {
        return EventDetailViewModel::class.java;
    }

    @Composable
    override fun render(state: EventDetailsViewState, onEvent: (EventDetailsIntent) -> Unit) {
        // Keying remember on onEvent keeps one lambda instance across recompositions until onEvent
        // changes, so EventDetailsContent gets a stable callback.
        val onIntent = remember(onEvent) { { intent: EventDetailsIntent -> onEvent(intent) } }
        return EventDetailsContent(state, onIntent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        handleBackButton()
        // Every new state sets the error state from its isError flag, so the error state is set
        // back to false when a state without an error arrives.
        observeStateChange {
            setErrorState(it.isError, null)
        }
        // Both keys match the values used in onEffect. CompleteProfile sends
        // eventCompleteProfileKey, and the end-event dialog carries endEventKey as its requestKey,
        // so a confirmation there arrives in these observers.
        observeConfirmDialog("eventCompleteProfileKey") {
            model.completeProfile()
        }
        observeConfirmDialog("endEventKey") {
            model.endEvent()
        }
    }

    override fun onEffect(event: EventDetailsAction) {
        when(event) {
            NavigateBack -> {
                findNavController().popBackStack()
            }
            is ShowError -> {
                showErrorDialog(event.error)
            }
            is ShowTitle -> {
                // The title text is resolved from the effect's titleType. It is sent with the
                // event id taken from this fragment's navigation arguments, not from the effect.
                val title = getString(event.titleType.titleRes())
                val eventId = args.eventId
                val bundle = Bundle()
                bundle.putString("eventId", eventId)
                bundle.putString("title", title)
                findNavController().navigate(2131361893, bundle, null)
            }
            is GoToJoinEvent -> {
                val eventId = event.eventId
                val bundle = Bundle()
                bundle.putString("eventId", eventId)
                findNavController().navigate(2131361892, bundle, null)
            }
            is GoToManageRegistration -> {
                val eventId = event.eventId
                val bundle = Bundle()
                bundle.putString("eventId", eventId)
                findNavController().navigate(2131361894, bundle, null)
            }
            is GoToGameSetup -> {
                val eventId = event.eventId
                val bundle = Bundle()
                bundle.putString("eventId", eventId)
                findNavController().navigate(2131361890, bundle, null)
            }
            is GoToExternalEventLink -> {
                openUrl(event.link)
            }
            is GoToMap -> {
                val name = event.name
                val location = event.location
                // Spaces in the name become plus signs in the query. For example, the name Golf
                // Park at latitude 47.1 and longitude 8.5 gives geo:47.1,8.5?q=Golf+Park.
                val location1 = name.replace(" ", "+")
                val gmmIntentUri =
                    Uri.parse("geo:${location.latitude},${location.longitude}?q=$location1")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // setPackage restricts the view intent to that one package. If no activity there
                // can handle it, startActivity throws ActivityNotFoundException.
                mapIntent.setPackage("com.google.android.apps.maps")
                startActivity(mapIntent)
            }
            ShowMapsNotFound -> {
                showMapsNotFoundDialog(childFragmentManager, resources)
            }
            OpenOptions -> {
                findNavController().navigate(2131361895, Bundle(), null)
            }
            CompleteProfile -> {
                sendResult("eventCompleteProfileKey")
            }
            ShowEndEventDialog -> {
                val title = getString(2132018471)
                val message = getString(2132018470)
                val confirmText = getString(2132018469)
                val cancelText = getString(2132017349)
                val icon = DialogIconColor.toArgb()
                // The dialog is added to childFragmentManager under the tag endEventTag. Its
                // requestKey endEventKey links its result to the observeConfirmDialog call for the
                // same key in onViewCreated.
                FragmentLauncher.newInstance(
                    DialogConfig(
                        title = title,
                        message = message,
                        blueButton = confirmText,
                        whiteButton = cancelText,
                        iconResId = 2131231356,
                        colorInt = icon,
                        requestKey = "endEventKey",
                    )
                ).show(childFragmentManager, "endEventTag")
            }
            ShowEventError -> {
                val message = getString(2132018472)
                showError(ErrorMessage(message))
            }
            is ShowErrorState -> {
                // ShowErrorState turns the error state on whatever the current state's isError
                // says. The next state change sets it from isError again.
                setErrorState(true, null)
            }
            is ShareEvent -> {
                shareText(event.link)
            }
            is GoToParticipantList ->  {
                navigateIfCurrent(ActionEventDetailsToParticipantList(event.eventId))
            }
        }
    }

}
