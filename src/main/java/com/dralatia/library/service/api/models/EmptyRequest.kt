package com.dralatia.library.service.api.models

import Y9.m_2

/**
 * Has no properties, so its adapter ignores any input and writes no field names.
 */
@m_2(generateAdapter = true)
class EmptyRequest
