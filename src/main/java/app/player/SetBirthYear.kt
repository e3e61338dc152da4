/*
 * Intent that carries the birth year as text; toString prints it as SetBirthYear.
 */
package app.player

data class SetBirthYear2(val birthYear: String) : DemographicsIntent {
    override fun toString(): String = "SetBirthYear(birthYear=$birthYear)"
}
