/*
 * Turns the coach back end's GraphQL assignments answer into the app's Assignment model.
 * toAssignments walks the list, and toAssignment maps each assignment. Each activity goes through
 * toActivity, whose details come from toDetails and whose open-field steps come from toStep.
 * GraphQL enums become model enums by matching constant names, and instants become UTC
 * OffsetDateTimes. An item whose status or details can't be mapped is dropped instead of failing
 * the whole list.
 */
package app.data

import app.assignment3.Assignment
import app.graphql.Activity2
import app.graphql.AssignmentsData
import app.graphql.Details
import app.source.DataSource
import app.type.AssignmentStatus
import com.dralatia.coach.model.Activity
import com.dralatia.coach.model.ActivityDetails
import com.dralatia.coach.model.ActivityStatus
import com.dralatia.coach.model.ActivityType
import com.dralatia.coach.model.BackgroundActivityDefinition
import com.dralatia.coach.model.BasicActivityDefinition
import com.dralatia.coach.model.CompletionCriterion
import com.dralatia.coach.model.EvaluationType
import com.dralatia.coach.model.OpenFieldGameDefinition
import com.dralatia.coach.model.OpenFieldGameStep
import com.dralatia.coach.model.ShotRequirement
import com.dralatia.coach.model.ShotStat
import com.dralatia.coach.model.VirtualTarget
import graphql.ShotGoal
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import app.graphql.Assignment as RemoteAssignment

/**
 * The coach back end ([delegate]) and the form its answers take in the assignments table: each
 * assignment of the back end's list with its activities. An assignment, activity or detail of a
 * kind this client does not know (UNKNOWN__, or none of the known detail parts) is left out.
 */
class DataFeed(@JvmField val delegate: DataSource) {

    /**
     * A null list gives an empty result. Entries that are not RemoteAssignment are skipped, and
     * mapNotNull removes the assignments toAssignment rejects.
     */
    fun toAssignments(data: AssignmentsData): List<Assignment> =
        data.assignments.orEmpty().filterIsInstance<RemoteAssignment>().mapNotNull { toAssignment(it) }

    private fun toAssignment(remote: RemoteAssignment): Assignment? {
        // A null or UNKNOWN__ status drops the whole assignment.
        val status = remote.status?.takeIf { it != AssignmentStatus.UNKNOWN__ } ?: return null
        // Activities that can't be mapped are left out, so an assignment may hold fewer activities
        // than the back end sent.
        return Assignment(
            remote.id, remote.title.orEmpty(), remote.description, time(remote.lastUpdated)!!, status,
            remote.activities.mapNotNull { toActivity(it) },
            time(remote.lastViewed), time(remote.completedAt), time(remote.startTime), time(remote.dueTime),
        )
    }

    private fun toActivity(remote: Activity2): Activity? {
        // A status name with no model constant, such as UNKNOWN__, gives null here and drops the
        // activity.
        val status = remote.status?.let { byName<ActivityStatus>(it.name) } ?: return null
        val details = remote.details?.let { toDetails(it) } ?: return null
        // Unlike status, an unknown or missing activityType only becomes null and keeps the
        // activity.
        return Activity(
            remote.id, remote.title, remote.description, remote.completedAt?.toString(),
            remote.activityType?.let { byName<ActivityType>(it.name) }, status, details,
        )
    }

    /**
     * The first part present wins, checked in the order background, basic, open field; a detail
     * carrying both background hitNShots and a basic definition becomes Background.
     */
    private fun toDetails(details: Details): ActivityDetails? {
        details.background?.definition?.hitNShots?.let {
            return ActivityDetails.Background(BackgroundActivityDefinition.HitNShots(it.n))
        }
        details.basic?.definition?.let { goal ->
            val basic = goal.completeAnyGameNTimes?.let { BasicActivityDefinition.CompleteAnyGameNTimes(it.n) }
                ?: goal.completeGameNTimes?.let { BasicActivityDefinition.CompleteGameNTimes(it.gameMode, it.n) }
                ?: goal.hitNShotsInSpecificGame?.let { BasicActivityDefinition.HitNShotsInSpecificGame(it.gameMode, it.n) }
                ?: goal.scorePerformanceHandicapLessThan?.let {
                    BasicActivityDefinition.ScorePerformanceHandicapLessThan(it.target, it.gameMode)
                }
            // A basic definition with none of the four known goals returns null here, without
            // falling through to the open-field part.
            return basic?.let { ActivityDetails.Basic(it) }
        }
        // Steps that are not ShotGoal are skipped.
        details.openFieldGame?.definition?.let { definition ->
            val steps = definition.steps.filterIsInstance<ShotGoal>().map { toStep(it) }
            return ActivityDetails.OpenFieldGame(OpenFieldGameDefinition(steps))
        }
        // No known part means no details, so toActivity drops the activity.
        return null
    }

    private fun toStep(step: ShotGoal) = OpenFieldGameStep(
        step.maxShots,
        step.requirements.map {
            // An unknown evaluation type or shot stat becomes null within the requirement rather
            // than dropping it.
            ShotRequirement(
                it.evaluationType?.let { type -> byName<EvaluationType>(type.name) }, it.minValue, it.maxValue,
                it.shotStat?.let { stat -> byName<ShotStat>(stat.name) },
            )
        },
        step.completionCriterion?.let { CompletionCriterion(it.shotsPassed, it.consecutiveShotsPassed) },
        step.virtualTarget?.let { VirtualTarget(it.distance, it.radius) },
    )

    /**
     * A null instant stays null.
     */
    private fun time(instant: Instant?): OffsetDateTime? = instant?.atOffset(ZoneOffset.UTC)

    /** The model's constant of the GraphQL enum's name; null for UNKNOWN__. */
    private inline fun <reified T : Enum<T>> byName(name: String): T? = enumValues<T>().firstOrNull { it.name == name }
}
