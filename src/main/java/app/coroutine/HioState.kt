package app.coroutine

/** A score shown as holes in one ([HioCount]) rather than a distance or points. */
interface HioState : DistanceText
