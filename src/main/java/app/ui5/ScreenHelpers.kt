/*
 * Compose wrappers that feed the course search bar and course selector into intents, plus
 * extensions that log a result through UALog and wrap a value in app.wrapper.F_2.
 */
package app.ui5

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.courseselector.ApproachCourseSelectorIntent
import app.courseselector.ApproachCourseSelectorState
import app.search.CourseSearchBar
import app.searchbar.SearchHint
import app.searchbar.SearchIconStyle
import app.theme.StatusPalette
import app.theme.SurfacePalette
import com.urbanairship.UALog

object ScreenHelpers {
    @Composable
    fun SearchBar(onSearch: (String) -> Unit) {
        CourseSearchBar(
            SurfacePalette.searchBackground,
            StatusPalette.primaryText,
            SearchHint(StatusPalette.hintText, stringResource(R.string.search_course_hint)),
            SearchIconStyle(StatusPalette.iconTint),
            onSearch
        )
    }

    @Composable
    fun IntentScreen(
        state: ApproachCourseSelectorState,
        onIntent: (ApproachCourseSelectorIntent) -> Unit
    ) {
        // state is not read; each value from the scaffold's search callback reaches onIntent as a
        // SearchQueryChanged intent.
        CourseScaffold(onIntent = { onIntent(ApproachCourseSelectorIntent.SearchQueryChanged(it)) })
    }

    // Logs at error level for parse failures and server errors, debug for request failures and success, warn otherwise.
    fun qf.r_2.logResult(message: () -> String) {
        // Copying e to a local lets the when branches smart-cast it; when an exception is present,
        // its type alone picks the level and c() is not consulted.
        val exception = e
        if (exception != null) {
            when (exception) {
                is Kf.a_2 -> UALog.log(Log.ERROR, exception, message)
                is qf.q_2 -> UALog.log(Log.DEBUG, exception, message)
                else -> UALog.log(Log.WARN, exception, message)
            }
        } else if (c()) {
            // Without an exception, c() alone decides between error and debug, and no throwable is
            // passed to UALog.
            UALog.log(Log.ERROR, null, message)
        } else {
            UALog.log(Log.DEBUG, null, message)
        }
    }

    fun u5.b_2.toSessionWrapper(): app.wrapper.F_2 {
        val wrapper = app.wrapper.F_2()
        wrapper.a = this
        return wrapper
    }
}
