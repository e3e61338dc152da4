/*
 * Two constants, kept by shrinkers so their names survive as JSON strings.
 */
package com.dralatia.coach.model

import androidx.annotation.Keep

@Keep
enum class EvaluationType {
    Max, Min
}
