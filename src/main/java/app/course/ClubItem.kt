package app.course

import app.model.Range

/** A range of the player's list (UserClubRepository.fetchUserClubs), under the name RangeFlowCollector gives it. */
typealias ClubItem = Range
