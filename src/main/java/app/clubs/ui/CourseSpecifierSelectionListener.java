/*
 * Handles an index picked from a list of hole-count options. It stores the matching entry on the
 * course specifier activity, then enables the activity's action button if a virtual course is
 * already set.
 */
package app.clubs.ui;

import com.dralatia.library.view.activities.CourseSpecifierActivity;

import app.map.IndexCallback;
import app.dralatia.mappers.HoleCount;

/** Stores the picked option and enables the action button. */
public final class CourseSpecifierSelectionListener implements IndexCallback {
    /**
     * Indexed directly by onIndex, so an index outside this array's length throws
     * ArrayIndexOutOfBoundsException.
     */
    public final HoleCount[] courses;
    public final CourseSpecifierActivity activity;

    public CourseSpecifierSelectionListener(CourseSpecifierActivity activity, HoleCount[] courses) {
        this.activity = activity;
        this.courses = courses;
    }

    @Override
    public final void onIndex(int index) {
        HoleCount course = this.courses[index];
        activity.selectedSort = course;

        // Only enable the action button once a course is set
        if (activity.virtualCourse != null) {
            activity.updateActionButton(ActionButtonState.SUCCEEDED);
        }
    }
}
