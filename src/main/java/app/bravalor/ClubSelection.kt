package app.bravalor

/** A club selection the bag screen reacts to. */
class ClubSelection
