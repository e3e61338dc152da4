package app.model

import app.map.MenuOption
import app.map.MenuType
import app.map.Provider
import app.messaging.CounterPanelBinding
import app.dralatia.mappers.HoleCount
import java.io.Serializable

data class VirtualCourse(
	var id : String = "",
	var name : String = "",
	var location : String = "",
	var par : Int = 0,
	var decommissioned : Boolean = false,
	var tees : List<Tee> = listOf(),
	var favTeeId: String? = null,
	var favHoleTypeOrdinal: Int = 0
) : TitledItems<Tee>(), ResultProvider, Provider, Serializable {
	/** The key of its virtual_courses row. */
	var uuid: String = ""
	/** The server's course id (virtual_tees.courseId), as the scoreboard names it. */
	val courseId: String get() = id

	/**
	 * Copies id into title once at construction; later changes to id do not update title.
	 */
	init {
		title = id
	}

	override fun getResult() = CounterPanelBinding(tee = favTeeId, course = id, holeCount = getHoleType().value)

	/**
	 * The getter hands out a mutable copy, so changes to it never reach tees.
	 */
	override var items: List<Tee>
		get() : List<Tee> = tees.toMutableList()
		set(value) {
			tees = value.toList()
		}

	/**
	 * The tee is null when favTeeId matches no tee id.
	 */
	override fun provide() = MenuOption(MenuType.PAR_HOLE_TEE, name, null, tees.firstOrNull { it.id == favTeeId }, par.toString(), getHoleType())

	// Falls back to FULL_18 when the stored ordinal matches no hole type
	fun getHoleType() = HoleCount.entries.firstOrNull { it.ordinal == favHoleTypeOrdinal } ?: HoleCount.FULL_18
}
