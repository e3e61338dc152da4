package androidx.window.layout

object w_2 {

    init {
        // Looks up the Kotlin class of x_2 when this object is loaded.
        x_2::class.simpleName
    }

    /**
     * Loading w_2 first resolves x_2's class name and discards it.
     */
    @JvmField
    val b: a_2 = a_2.a
}
