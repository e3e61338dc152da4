/*
 * Dispatches one suspend call per caseId, casting receiver to the type that case needs and
 * returning that call's result as Any?. A receiver of the wrong type fails with ClassCastException
 * before the call runs. Case 3 returns Unit because SyncJob.execute yields nothing to return, and
 * every caseId other than 0 to 4 invokes the receiver as a ClubTypeSelector.
 */
package app.auth.api

import app.account.ClubTypeSelector
import app.account.UserRepository
import app.bridge.DelegatingHolder
import app.flow.FlowKt
import app.flowops.FlowSelector
import app.polling.PollingCoroutine
import app.polling.ReadyCondition
import app.polling.ReadyPredicate
import app.sync.SyncJob
import app.core3.ExecutorTask
import com.dralatia.library.service.api.models.EmptyRequest
import com.dralatia.library.service.api.user.models.FavoriteRangeRequest
import com.urbanairship.automation.engine.AutomationStore
import userapi.UserApi

/**
 * Suspend body shared by several call sites; [caseId] selects which call runs on [receiver].
 */
class AuthCoroutine(
  private val caseId: Int,
  private val receiver: Any,
) : suspend () -> Any? {
  override suspend fun invoke(): Any? {
      when (caseId) {
          0 -> {
              // Calls the endpoint on the holder's target with an empty body and returns its
              // response as is.
              return ((receiver as DelegatingHolder).target as TokenExchangeApi).run {
                  tokenExchange(EmptyRequest())
              }
          }


          1 -> {
              val userApi: UserApi = (receiver as UserRepository).userApi
              return userApi.run {
                  setFavoriteRange(FavoriteRangeRequest(null))
              }
          }


          2 -> {
              val store = (receiver as ExecutorTask).store as AutomationStore
              return AutomationStore.t(store)
          }


          3 -> {
              SyncJob.execute(receiver as SyncJob)
              return Unit
          }


          4 -> {
              // The firstMatching result must be a ReadyCondition or the cast throws; only its
              // value is returned.
              return (FlowKt.firstMatching(
                  FlowSelector((receiver as PollingCoroutine).states, 5),
                  ReadyPredicate(0L, null)
              ) as ReadyCondition).value
          }


          else -> {
              return (receiver as ClubTypeSelector)()
          }


      }
  }
}
