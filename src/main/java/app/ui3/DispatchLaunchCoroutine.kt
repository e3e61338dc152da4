/*
 * Collects the second state's flow into an AllowedSchemes collector built from the controller and
 * 1.
 */
package app.ui3

suspend fun dispatchLaunchCoroutine(scope: ScreenController) {
    val stateFlow = scope.states.second.flow
    val op = AllowedSchemes(scope, 1)
    stateFlow.collect(op)
}
