/*
 * Reads update bodies through a plain Moshi adapter: each key left out takes its constructor
 * default, so the parsed request equals one built from only the email and the given field.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class UpdateUserRequestJsonTest {
    private val adapter = Moshi.Builder().build().adapter(UpdateUserRequest::class.java)

    @Test
    fun absentKeysTakeTheirDefaults() {
        assertEquals(UpdateUserRequest("ann@example.com", gender = 2), adapter.fromJson("""{"email":"ann@example.com","gender":2}"""))
    }

    @Test
    fun theEmailMarketingChoiceIsRead() {
        assertEquals(UpdateUserRequest("ann@example.com", acceptsEmailMarketing = true), adapter.fromJson("""{"email":"ann@example.com","acceptsEmailMarketing":true}"""))
    }
}
