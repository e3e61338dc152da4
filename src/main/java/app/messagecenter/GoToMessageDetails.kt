/*
 * A UI effect that carries the one Message whose details should open.
 */
package app.messagecenter

import com.urbanairship.messagecenter.Message
import app.mvi.UiEffect

data class GoToMessageDetails(val message : Message) : UiEffect
