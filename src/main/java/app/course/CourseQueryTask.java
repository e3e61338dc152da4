/*
 * As a Runnable, does one course lookup and posts the resulting list to a MutableLiveData. The
 * queryKind fixed at construction picks the source. Two kinds read from the repository's settings
 * and one from the course DAO. Any other kind runs a raw Room query over approach_shot_courses and
 * maps each row to a NamedItem. Every branch ends with exactly one postValue call.
 */
package app.course;

import android.database.Cursor;
import androidx.lifecycle.MutableLiveData;
import app.model.NamedItem;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import location.dao.CourseDao;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import java.util.ArrayList;

public final class CourseQueryTask implements Runnable {
    public final int queryKind;
    public final MutableLiveData liveData;
    public final ServiceRepository repository;

    public CourseQueryTask(MutableLiveData liveData, ServiceRepository repository, int queryKind) {
        this.queryKind = queryKind;
        this.liveData = liveData;
        this.repository = repository;
    }

    @Override
    public final void run() {
        ArrayList coursesList;
        // Kinds 0 and 1 ask settings for course and route links, and kind 2 asks the course DAO
        // for closest-to-pin configurations; for example, kind 7 falls through to default.
        switch (this.queryKind) {
            case 0:
                coursesList = this.repository.getSettings().resolveCourseLinks();
                this.liveData.postValue(coursesList);
                return;
            case 1:
                coursesList = this.repository.getSettings().resolveRouteLinks();
                this.liveData.postValue(coursesList);
                return;
            case 2:
                coursesList = this.repository.getCache().getCoursesDao().getClosestToPinConfigurations();
                this.liveData.postValue(coursesList);
                return;
            default:
                // Any other kind reads the approach shot courses straight from the database.
                CourseDao courseDao = this.repository.getCache().getCoursesDao();
                // The statement has no bound arguments, hence the count of 0.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM approach_shot_courses", 0);
                RoomDatabase database = courseDao.getDatabase();
                // Room's check that this blocking read does not run inside a suspending transaction.
                database.assertNotSuspendingTransaction();
                // Passing false asks Room not to copy the cursor into memory first, and null means
                // no cancellation signal.
                Cursor queryResult = DBUtil.query(database, statement, false, null);
                ArrayList courseList;
                try {
                    int idColumnIndex = CursorUtil.getColumnIndex(queryResult, "id");
                    int nameColumnIndex = CursorUtil.getColumnIndex(queryResult, "name");
                    int locationColumnIndex = CursorUtil.getColumnIndex(queryResult, "location");
                    courseList = new ArrayList<>(queryResult.getCount());
                    while (queryResult.moveToNext()) {
                        String courseId = queryResult.getString(idColumnIndex);
                        String courseName = queryResult.getString(nameColumnIndex);
                        // Only location is null-checked; id and name are read as stored.
                        String location = queryResult.isNull(locationColumnIndex) ? null : queryResult.getString(locationColumnIndex);
                        courseList.add(new NamedItem(courseId, courseName, location));
                    }
                } finally {
                    // The cursor is closed and the statement released even when reading a row
                    // throws.
                    queryResult.close();
                    statement.release();
                }
                coursesList = courseList;
                // postValue hands the list to the main thread; if several posts land before that
                // runs, only the last one is delivered.
                this.liveData.postValue(coursesList);
                return;
        }
    }
}
