package app.account2

/**
 * Same shape and string form as AppAuthCompletedAction, but typed as RetryIntent.
 */
internal data class AppAuthCompletedResult(
  val response: qi.j_2?,
  val exception: qi.f_2?,
) : RetryIntent {
  override fun toString() = "AppAuthCompleted(response=$response, exception=$exception)"
}
