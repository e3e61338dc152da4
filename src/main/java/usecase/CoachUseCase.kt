package usecase

import coach.CoachRepository

/** The coach data as CoachViewModel reads it: through the repository it is built with. */
class CoachUseCase(val repository: CoachRepository)
