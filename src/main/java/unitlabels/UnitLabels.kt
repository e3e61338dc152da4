package unitlabels

import unitformat.unitLabel
import units.MeasureUnit

/** A unit's short name as a string resource. */
class UnitStringRes(val resId: Int)

/** The unit's short name ("yd", "m"), unitformat's label. */
fun MeasureUnit.toStringRes(): UnitStringRes = UnitStringRes(unitLabel(this).nameRes)
