/*
 * Checks the sign-up body's JSON through a Moshi adapter built with no added factories, which for
 * a Kotlin class needs a generated adapter: a written body reads back equal, and a missing or null
 * non-null field fails with a JsonDataException naming it.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CreateUserRequestJsonTest {
    private val adapter = Moshi.Builder().build().adapter(CreateUserRequest::class.java)

    @Test
    fun signUpBodyRoundTripsThroughItsGeneratedAdapter() {
        val request = CreateUserRequest("ann@example.com", "secret1!", "Ann")
        val json = adapter.toJson(request)
        assertEquals(request, adapter.fromJson(json))
        // Unknown keys, even ahead of the fields, are skipped rather than failing the read.
        assertEquals(request, adapter.fromJson("""{"unknown":1,"email":"ann@example.com","password":"secret1!","profileName":"Ann"}"""))
    }

    @Test
    fun missingOrNullFieldIsNamed() {
        val missing = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"email":"ann@example.com","password":"secret1!"}""")
        }
        assertTrue(missing.message!!.contains("profileName"))
        val nulled = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"email":null,"password":"x","profileName":"Ann"}""")
        }
        assertTrue(nulled.message!!.contains("email"))
    }
}
