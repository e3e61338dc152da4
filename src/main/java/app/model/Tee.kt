/*
 * Describes a tee by name, color and id, with an optional suffix appended into fullId.
 */
package app.model

import java.io.Serializable

class Tee(
	val name: String,
	val color: String,
	val id: String
) : Serializable {

	private var _suffix: String? = null
	var fullId = id

	/** The suffix the tee was tagged with: the course or configuration id of its virtual_tees row. */
	val courseId: String? get() = _suffix

	fun setSuffix(suffix: String?) {
		_suffix = suffix
		// A null suffix leaves fullId equal to id; id "A" with suffix "7" gives "A7".
		fullId = id + (suffix ?: "")
	}

	/**
	 * Equality and hashCode ignore the suffix, so tees that differ only in suffix are equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Tee) return false

		if (name != other.name) return false
		if (color != other.color) return false
		if (id != other.id) return false

		return true
	}

	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + color.hashCode()
		result = 31 * result + id.hashCode()
		return result
	}

	override fun toString(): String {
		return "Tee(name=$name, color=$color, id=$id)"
	}
}
