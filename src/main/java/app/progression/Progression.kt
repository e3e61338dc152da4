package app.progression

data class Progression(
    val title: String,
    val userState: UserState?,
)
