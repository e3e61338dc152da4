@file:Suppress("UNCHECKED_CAST")

package enumadapters

import app.adapter.TypeAdapter
import app.type.ActivityStatus
import app.type.ActivityType
import app.type.AssignmentStatus
import app.type.EvaluationType
import app.type.ShotStat
import com.apollographql.apollo3.api.Adapter

/**
 * The GraphQL enum adapters of the coach assignments (EventAdapter2, TaskAdapter, ScoreRangeAdapter)
 * under the names and types their callers read: TypeAdapter's variants of these enums.
 */

/** AssignmentStatus (an assignment's status). */
val levelAdapter: Adapter<AssignmentStatus> = TypeAdapter.levelAdapter as Adapter<AssignmentStatus>

/** ActivityType (an activity's kind). */
val modeAdapter: Adapter<ActivityType> = TypeAdapter.modeAdapter as Adapter<ActivityType>

/** ActivityStatus (an activity's status). */
val statusAdapter: Adapter<ActivityStatus> = TypeAdapter.statusAdapter as Adapter<ActivityStatus>

/** The enums of an open-field game step's shot requirement (ScoreRangeAdapter's TypeAdapter). */
object ScoreRangeEnumAdapters {
    /** EvaluationType (whether the value is a maximum or a minimum). */
    @JvmField
    val typeAdapter: Adapter<EvaluationType> = TypeAdapter.typeAdapter as Adapter<EvaluationType>

    /** ShotStat (the shot statistic measured). */
    @JvmField
    val toneAdapter: Adapter<ShotStat> = TypeAdapter.toneAdapter as Adapter<ShotStat>
}
