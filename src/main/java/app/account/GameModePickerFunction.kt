/*
 * Implements a four-argument callback whose meaning depends on kind: kind 0 builds profile fields
 * through a UserRepository, and any other kind maps a GameMode to picker data for a
 * CreateEventViewModel. Arguments and receiver arrive untyped and are cast, so a wrong type throws
 * ClassCastException.
 */
package app.account

import com.dralatia.library.enums.GameMode
import com.dralatia.library.enums.Stance
import app.event.create.ApproachChallenge
import app.event.create.ClosestToPin
import app.event.create.CreateEventViewModel
import app.event.create.GameModeData
import app.event.create.LongDriveMode
import app.event.create.TaldaBex
import app.golf.ui.TaldaBexDropdownState
import app.golf.ui.VirtualHole
import app.model.NamedItem
import app.model.PlayerProfile
import app.dralatia.mappers.Gender
import java.io.Serializable

class GameModePickerFunction(
	private val kind: Int,
	private val receiver: Any
) :
	Eg.q_2 {

	override fun b(
		first: Any?,
		second: Any?,
		third: Any?,
		fourth: Any?,
		continuation: Serializable?
	): Any? {
		// The continuation parameter is ignored in both branches.
		if (kind == 0) {
			val stance = first as Stance
			val profile = second as PlayerProfile
			val text = third as String
			val gender = fourth as Gender
			return (receiver as UserRepository).buildProfileFields(
				stance,
				profile,
				text,
				gender
			)
		}
		val mode = first as GameMode
		val hole = second as VirtualHole
		val item = third as NamedItem
		val dropdown = fourth as TaldaBexDropdownState
		val viewModel = receiver as CreateEventViewModel
		// Each mode uses at most one of the three inputs, so the others may be anything castable;
		// for example LONG_DRIVE ignores hole, item and dropdown, and unlisted modes fall back to
		// ClosestToPin with no hole.
		val picker = when (mode) {
			GameMode.CLOSEST_TO_PIN -> ClosestToPin(hole)
			GameMode.VIRTUAL_GOLF -> TaldaBex(dropdown)
			GameMode.APPROACH_CHALLENGE -> ApproachChallenge(item)
			GameMode.LONG_DRIVE -> LongDriveMode.longDrive
			else -> ClosestToPin(null)
		}
		// The picker is built even when this flag is off; enabled only travels alongside it in
		// GameModeData.
		val enabled = viewModel.featureFlags.isEnabled(
			"create_private_event_game_modes_picker_enabled"
		)
		return GameModeData(picker, enabled)
	}
}
