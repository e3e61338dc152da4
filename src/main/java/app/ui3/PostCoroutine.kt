/*
 * Collects the third state's flow into an AllowedSchemes collector built with 3, doing nothing
 * when the state or its flow is null.
 */
package app.ui3

suspend fun postCoroutine(scope: ScreenController) {
    val event = scope.states.third
    if (event != null) {
        val state = event.flow
        if (state != null) {
            state.collect(AllowedSchemes(scope, 3))
        }
    }
}
