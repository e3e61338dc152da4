/*
 * Three assessment categories; @Keep keeps the enum and its names when the build shrinks code.
 */
package com.dralatia.library.enums

import androidx.annotation.Keep

@Keep
enum class AssessmentCategory {
    ALL_SHOTS,
    DRIVING,
    APPROACH
}
