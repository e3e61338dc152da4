package app.type

/** GraphQL enum ShotStat (the shot value a goal is scored on). UNKNOWN__ stands for a value this client does not know. */
enum class ShotStat(val rawValue: String) {
    AbsCurve("AbsCurve"),
    Apex("Apex"),
    BallSpeed("BallSpeed"),
    Curve("Curve"),
    DistanceToPin("DistanceToPin"),
    EastWestDistance("EastWestDistance"),
    EastWestPinOffset("EastWestPinOffset"),
    FlatCarry("FlatCarry"),
    LaunchAngle("LaunchAngle"),
    NorthSouthDistance("NorthSouthDistance"),
    NorthSouthPinOffset("NorthSouthPinOffset"),
    RelativeDistanceToPin("RelativeDistanceToPin"),
    TotalDistance("TotalDistance"),
    UNKNOWN__("UNKNOWN__"),
}
