package app.account

/** A part of the player's profile that has been filled in, in the order the profile lists them. */
enum class ProfileField {
    EMAIL_AND_PROFILE_NAME, STANCE, SKILL, BIRTH_YEAR_AND_GENDER
}
