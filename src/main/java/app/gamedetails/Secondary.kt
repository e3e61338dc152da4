package app.gamedetails

import app.deferred.DeferredFactory

data class Secondary(override val value: String, override val unit: ToggleableUnit?) :
    UnitOption {
    /**
     * Computed on the first read and cached, so later reads reuse that value.
     */
    override val unitScale: Int by lazy(DeferredFactory(23, this))
}
