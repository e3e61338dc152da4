/*
 * Pairs a __typename string with the SkillFragment read from the same JSON object.
 */
package app.event

data class Skill(
    public val __typename: String,
    public val skillFragment: SkillFragment
)
