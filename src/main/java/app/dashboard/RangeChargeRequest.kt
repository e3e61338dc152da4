package app.dashboard

import androidx.lifecycle.LiveDataScope

/**
 * GetRangeChargeActivity's live-data block: emits whether the range [rangeId] charges (null when that can't be had).
 * [continuation] is the slot the compiled block keeps for its continuation; the activity passes none.
 */
class RangeChargeRequest(
    private val viewModel: RangeChargeViewModel,
    private val rangeId: String,
    @Suppress("unused") private val continuation: Any?,
) : suspend (LiveDataScope<Boolean?>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Boolean?>) {
        scope.emit(viewModel.doesRangeCharge(rangeId))
    }
}
