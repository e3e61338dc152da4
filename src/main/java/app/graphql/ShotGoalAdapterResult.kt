package app.graphql

/** StepsAdapter's name for one step of an open-field game, which ShotGoalAdapter reads. */
typealias ShotGoalAdapterResult = graphql.ShotGoal
