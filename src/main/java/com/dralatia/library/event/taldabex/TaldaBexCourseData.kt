/*
 * Parcelable course choice made of a course id, a hole type and a tee id.
 */
package com.dralatia.library.event.taldabex

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.dralatia.mappers.HoleCount

@Keep
@Parcelize
data class TaldaBexCourseData(
    val courseId: String,
    val holeType: HoleCount,
    val teeId: String
) : Parcelable
