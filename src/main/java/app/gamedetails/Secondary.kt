package app.gamedetails

data class Secondary(override val value: String, override val unit: ToggleableUnit?) :
    UnitOption {
    /**
     * Computed on the first read and cached, so later reads reuse that value: a zero has a colour
     * of its own (the case of the R8-merged app.deferred.DeferredFactory that the label takes).
     */
    override val unitScale: Int by lazy { if (value == "0") 2131100542 else 2131100541 }
}
