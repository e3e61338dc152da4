package com.dralatia.library.service.api.system.model

import Y9.m_2

/**
 * This class has no properties, so every instance serializes alike.
 */
@m_2(generateAdapter = true)
class GetInitialDataRequest
