package app.clubs.ui

import androidx.fragment.app.FragmentActivity
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.showErrorMessage

/** The error dialog of a failed request, shown over [activity] (the add-club screen's failures). */
fun RequestHelpers.Companion.showErrorDialogForActivity(activity: FragmentActivity, error: Throwable) =
    activity.showErrorMessage(error)
