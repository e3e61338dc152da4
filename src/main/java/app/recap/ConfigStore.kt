package app.recap

/** The recap's state while it loads, before RecapLoaded or RecapFailed. */
object ConfigStore : BaseStateHolder() {
    override fun toString(): String = "Loading"
}
