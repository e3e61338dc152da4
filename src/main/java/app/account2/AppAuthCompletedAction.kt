package app.account2

/**
 * Both fields are nullable, so either, both or neither may be set.
 */
internal data class AppAuthCompletedAction(
  val response: qi.j_2?,
  val exception: qi.f_2?,
) : AuthIntent {
  override fun toString() = "AppAuthCompleted(response=$response, exception=$exception)"
}
