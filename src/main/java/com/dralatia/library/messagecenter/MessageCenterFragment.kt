/*
 * Shows the message list and opens a message's details screen. The base class receives this
 * fragment's binding, view model, event, tap and effect types, and getTargetClass names the view
 * model class it should use. Events reach dispatchState, which turns them into view states emitted
 * into MessageCenterView. Taps collected from the list adapter and GoToMessageDetails effects both
 * navigate to the details screen, carrying the message id and title in a Bundle.
 */
package com.dralatia.library.messagecenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dralatia.library.R
import app.databinding.MessageCenterBinding
import app.messagecenter.BaseMessageCenterFragment
import app.messagecenter.GoToMessageDetails
import app.messagecenter.MenuState
import messagecenter.MessageCenterEvents
import app.messagecenter.MessageCenterViewModel
import app.messagecenter.MessageTap
import app.messagecenter.MessagesData
import messagecenter.MessagesLoaded
import app.view.state.ReadyState

class MessageCenterFragment :
    BaseMessageCenterFragment<MessageCenterBinding, MessageCenterViewModel, MessageCenterEvents, MessageTap, GoToMessageDetails>() {

    override fun getTargetClass() = MessageCenterViewModel::class.java

    companion object {
        /**
         * Collects taps until the coroutine is cancelled and navigates once per emitted message.
         * The Bundle keys must match the argument names the details screen reads; it reads title
         * through navArgs.
         */
        private suspend fun MessageCenterFragment.observeMessages(binding: MessageCenterBinding) {
                binding.messageCenterView.dataView.adapter.dispatcher.collect { message ->
                  findNavController().navigate(
                      R.id.action_openMessageCenter_to_openMessageDetails,
                      Bundle().apply {
                          putString("message_id", message.messageId)
                          putString("title", message.title)
                      },
                      null
                  )
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scope belongs to the view's lifecycle, so collection pauses below STARTED and stops
        // when the view is destroyed. If binding is null when the block starts, nothing is
        // collected.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            binding?.let { observeMessages(it) }
        }
    }

    /**
     * A null binding or view drops the state without error. MenuState maps to ReadyState.EMPTY,
     * the same value MessageCenterView's state starts with.
     */
    override suspend fun dispatchState(state: MessageCenterEvents) {
        binding?.messageCenterView?.state?.emit(
            when (state) {
                is MessagesLoaded -> MessagesData(state.message)
                MenuState -> ReadyState.EMPTY
            }
        )
    }

    override fun onEffect(action: GoToMessageDetails) {
        when (action) {
            is GoToMessageDetails -> {
                with(action.message) {
                    val arguments = Bundle()
                    arguments.putString("message_id", messageId)
                    arguments.putString("title", title)
                    findNavController().navigate(
                        R.id.action_openMessageCenter_to_openMessageDetails,
                        arguments,
                        null
                    )
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): MessageCenterBinding {
        // Inflated without a parent. The layout's root must be a MessageCenterView or the cast
        // throws ClassCastException, and that one view is passed as both binding arguments.
        val view = inflater.inflate(2131558517, null, false)
            ?: throw NullPointerException("rootView")
        val messageCenterView = view as MessageCenterView
        return MessageCenterBinding(messageCenterView, messageCenterView)
    }
}
