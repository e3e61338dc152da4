package date

import android.content.Context

/** Gives the session recap the context its dates are formatted in. */
class DateService(val context: Context)
