/*
 * Turns a selection result into a form intent. The type code fixed at construction picks both the
 * cast and the intent, and the intent is sent inside launchInLifecycleScope on the fragment.
 */
package app.event.create

import app.util.launchInLifecycleScope
import com.dralatia.library.enums.GameMode
import com.dralatia.library.event.create.CreateEventFragment
import com.dralatia.library.event.taldabex.TaldaBexCourseData

/**
 * Forwards a selection result to the fragment as a form intent; [callbackType] picks which one.
 */
class CreateEventCallback(
    private val fragment: CreateEventFragment,
    private val callbackType: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Codes 0, 1 and 2 drop a null result without sending anything; every other code is
        // treated as the TaldaBex course case.
        when (callbackType) {
            0 -> {
                // A non-null result of the wrong type throws ClassCastException here rather than
                // being ignored.
                val holeId = p1 as String?
                if (holeId != null) {
                    fragment.launchInLifecycleScope {
                        fragment.sendIntent(SetVirtualHole(holeId))
                    }
                }
            }
            1 -> {
                val courseId = p1 as String?
                if (courseId != null) {
                    fragment.launchInLifecycleScope {
                        fragment.sendIntent(SetApproachShotCourse(courseId))
                    }
                }
            }
            2 -> {
                // Example: code 2 with a GameMode value sends SetGameMode with that mode.
                val gameMode = p1 as GameMode?
                if (gameMode != null) {
                    fragment.launchInLifecycleScope {
                        fragment.sendIntent(SetGameMode(gameMode))
                    }
                }
            }
            else -> {
                // Any other type code needs a non-null TaldaBexCourseData; a null result throws
                // here.
                val config = p1 as TaldaBexCourseData
                fragment.launchInLifecycleScope {
                    fragment.sendIntent(SetTaldaBexCourse(config))
                }
            }
        }
    }
}
