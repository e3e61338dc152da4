/*
 * Describes the Assignments GraphQL query for Apollo. It takes no variables, and its document
 * selects each assignment and its activities, with each activity's details chosen by __typename.
 * The answer is read by AssignmentsAdapter, wrapped as an object adapter.
 */
package app.graphql

import app.graphql.adapters.AssignmentsAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The signed-in user's coach assignments with their activities: the selection that
 * AssignmentsAdapter and the adapters below it (EventAdapter2, TaskAdapter, BackgroundAdapter...)
 * read.
 */
class AssignmentsQuery : Query<AssignmentsData> {

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = OPERATION_NAME

    /**
     * The operation name also serves as the operation id.
     */
    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): ObjectAdapter<AssignmentsData> = AssignmentsAdapter.obj()

    /**
     * The query has no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    companion object {
        const val OPERATION_NAME = "Assignments"

        /**
         * A "... on" branch is filled only when the details or definition object is of that type.
         * __typename is asked for at each of those levels so the reader can tell which branch came
         * back.
         */
        const val OPERATION_DOCUMENT = "query Assignments { assignments { id title description lastUpdated status " +
            "lastViewed completedAt startTime dueTime activities { id title description completedAt activityType status " +
            "details { __typename ... on Background { definition { __typename ... on HitNShots { n } } } " +
            "... on Basic { definition { __typename ... on CompleteAnyGameNTimes { n } ... on CompleteGameNTimes { gameMode n } " +
            "... on HitNShotsInSpecificGame { gameMode n } ... on ScorePerformanceHandicapLessThan { target gameMode } } } " +
            "... on OpenFieldGame { definition { steps { maxShots requirements { evaluationType minValue maxValue shotStat } " +
            "completionCriterion { shotsPassed consecutiveShotsPassed } virtualTarget { distance radius } } } } } } } }"
    }
}
