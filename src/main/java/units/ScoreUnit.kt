package units

/**
 * The unit a shot marker's score is shown in (ShotLineMarkerLabel). No file of the tree names its
 * members; it only travels with the label.
 */
interface ScoreUnit
