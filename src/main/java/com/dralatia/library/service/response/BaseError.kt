package com.dralatia.library.service.response

import Y9.m_2

/**
 * BaseErrorJsonAdapter requires code and message to be present and non-null; only type may be
 * absent or null.
 */
@m_2(generateAdapter = true)
data class BaseError(val code: Int, val message: String, val type: String?)
