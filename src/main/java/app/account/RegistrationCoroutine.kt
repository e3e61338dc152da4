/*
 * Runs one of five suspended actions picked by kind, casting its untyped constructor arguments to
 * what that branch needs. Registration branches build a request and return the API result; kind 3
 * writes into Ref holders the caller passed and returns Unit; kind 4 returns the value it
 * computed.
 */
package app.account

import app.common.ThirdPartyCodes
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.service.api.user.models.GdoRegisterRequest
import com.dralatia.library.service.api.user.models.SsoRegisterRequest
import com.dralatia.library.view.model.AuthData
import kotlin.jvm.internal.Ref

// Kinds 0 to 2 send a registration request through owner; kinds 3 and 4 work on a store and leave owner null
class RegistrationCoroutine(
	private val kind: Int,
	private val owner: UserRepository?,
	private val token: Any?,
	private val payload: Any?,
	private val party: Any? = null
) {

	suspend fun invokeSuspend(): Any? {
		when (kind) {
			0 -> {
				val email = token as String
				val password = payload as String
				val profileName = party as String
				// party defaults to null, so kind 0 fails on this cast unless a profile name is
				// passed.
				return owner!!.userApi.createUser(CreateUserRequest(email, password, profileName))
			}

			1 -> {
				val providerType =
					ThirdPartyCodes.code(party as ThirdParty)
				// token goes first and payload third here, with the provider turned into its
				// numeric code between them.
				return owner!!.userApi.ssoRegister(GdoRegisterRequest(token as String, providerType, payload as String))
			}

			2 -> {
				val authData = payload as AuthData
				val providerType =
					ThirdPartyCodes.code(party as ThirdParty)
				return owner!!.userApi.ssoRegisterV2(
					SsoRegisterRequest(
						providerType,
						authData.userId,
						authData.token,
						token as String,
						authData.email
					)
				)
			}

			3 -> {
				val store = payload as r2.K_2
				val holder = token as Ref.ObjectRef<Any?>
				val target = party as Ref.IntRef
				// If b_2 is thrown, holder.element keeps whatever it held at that moment, and that
				// value goes to store.j so target still gets an int.
				try {
					holder.element = store.i()
					val code = store.g().a()
					target.element = (code as Number).toInt()
					return Unit
				} catch (e: r2.b_2) {
					val value = store.j(holder.element, true)
					target.element = (value as Number).toInt()
					return Unit
				}
			}

			else -> {
				val store = token as r2.K_2
				val data = r2.K_2.f(store, true) as r2.d_2
				val block = r2.E_2(party as Eg.n_2, data, null)
				val result = Yh.A_2.J(payload as vg.g_2, block)
				val current = data.b
				// A mismatch between the hash of data.b and data.c throws before anything is
				// written back.
				if ((current?.hashCode() ?: 0) != data.c) {
					throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
				}
				// store.j is skipped when the result equals data.b.
				if (data.b != result) {
					store.j(result, true)
				}
				return result
			}
		}
	}
}
