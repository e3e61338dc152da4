package com.dralatia.library.view.activities

import app.wifi.ScoreFormatter

// The add-club form's views, under the names AddClubActivity and its listeners read them: the form's
// binding is ScoreFormatter's binding form (kind 1), which stores each view in the field its
// constructor gives it.

/** The form's root (a RelativeLayout). */
val ScoreFormatter.host: Any get() = context

/** The category's error line (a LabelBinding). */
val ScoreFormatter.categoryErrorLabel: Any get() = distanceType

/** The club-type row of the form's first page. */
val ScoreFormatter.typeRow: Any get() = speedUnit!!

/** The list of club categories (the flipper's second page); the club types' list is yardSuffix. */
val ScoreFormatter.categoryList: Any get() = mphSuffix

/** The frame around the nickname field. */
val ScoreFormatter.nicknameFrame: Any get() = meterSuffix

/** The nickname's error line (a LabelBinding). */
val ScoreFormatter.nicknameErrorLabel: Any get() = degreeSuffix

/** The club type's error line (a LabelBinding). */
val ScoreFormatter.typeErrorLabel: Any get() = speedSuffix

/** The top bar (an IconTitleRowBinding). */
val ScoreFormatter.toolbar: Any get() = secondSuffix

/** The chosen club type's name. */
val ScoreFormatter.typeTitle: Any get() = strokeSuffix

/** The club-type section, hidden while a club is edited. */
val ScoreFormatter.typeSection: Any get() = offlineLabel

/** The form's submit button. */
val ScoreFormatter.submitButton: Any get() = boldTypeface
