package app.dralatia.mappers

import app.wifi.BirthYear
import com.dralatia.library.R

/**
 * Who a leaderboard ranks: everyone, or players of one gender, age group or both. [id] is the
 * group's number in the leaderboard requests and in the "LeaderboardGroupPref" setting; [titleRes]
 * (also read as [nameResourceInt]) is its name on screen.
 */
enum class LeaderboardGroup(val id: Int, val titleRes: Int) {
    ALL(1, R.string.leaderboard_group_all),
    MEN(2, R.string.leaderboard_group_men),
    LADIES(3, R.string.leaderboard_group_ladies),
    JUNIORS(4, R.string.leaderboard_group_juniors),
    BOYS(5, R.string.leaderboard_group_boys),
    GIRLS(6, R.string.leaderboard_group_girls),
    SENIORS(7, R.string.leaderboard_group_seniors),
    SENIOR_MEN(8, R.string.leaderboard_group_senior_men),
    SENIOR_LADIES(9, R.string.leaderboard_group_senior_ladies),
    ADULTS(10, R.string.leaderboard_group_adults),
    ADULT_MEN(11, R.string.leaderboard_group_adult_men),
    ADULT_LADIES(12, R.string.leaderboard_group_adult_ladies);

    val groupId: Int get() = id
    val nameResourceInt: Int get() = titleRes

    companion object {
        /**
         * The groups a player of [gender] born in [birthYear] plays in, in this order: everyone,
         * the gender's, the age group's (BirthYear's junior and senior checks, as the app's user
         * properties read them) and the gender's in that age group. No gender or no birth year
         * leaves out the groups that need it.
         */
        fun forPlayer(gender: Gender, birthYear: BirthYear?): Set<LeaderboardGroup> {
            val age = birthYear?.let {
                when {
                    BirthYear.isAdult(it) -> Triple(JUNIORS, BOYS, GIRLS)
                    BirthYear.isSenior(it) -> Triple(SENIORS, SENIOR_MEN, SENIOR_LADIES)
                    else -> Triple(ADULTS, ADULT_MEN, ADULT_LADIES)
                }
            }
            return setOfNotNull(
                ALL,
                when (gender) { Gender.MALE -> MEN; Gender.FEMALE -> LADIES; else -> null },
                age?.first,
                when (gender) { Gender.MALE -> age?.second; Gender.FEMALE -> age?.third; else -> null },
            )
        }
    }
}
