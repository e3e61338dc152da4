/*
 * Lists three age bands, and @Keep stops shrinking from removing or renaming them.
 */
package com.dralatia.library.util

import androidx.annotation.Keep

@Keep
enum class AgeGroup {
    JUNIOR,
    ADULT,
    SENIOR,
}
