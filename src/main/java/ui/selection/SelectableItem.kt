/*
 * Pairs an optional skill level with a mutable selection state that starts idle; equality and
 * hashing cover both fields, so changing state changes the hash, and an item must not be mutated
 * while a hash-based collection holds it.
 */
package ui.selection

import com.dralatia.library.view.model.SkillLevel

class SelectableItem(val skillLevel: SkillLevel?) {
    var state: SelectionState = SelectionState.IDLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectableItem) return false
        return skillLevel == other.skillLevel && state == other.state
    }

    override fun hashCode(): Int {
        var result = skillLevel?.hashCode() ?: 0
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectableItem(item=$skillLevel, state=$state)"
    }
}
