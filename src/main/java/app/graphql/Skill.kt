/*
 * Pairs a typename with SkillFragment data, printed with a __typename label by toString.
 */
package app.graphql

import app.event.SkillFragment

data class Skill(
    val typename: String,
    val skillFragment: SkillFragment,
) {
    override fun toString(): String = "Skill(__typename=$typename, skillFragment=$skillFragment)"
}
