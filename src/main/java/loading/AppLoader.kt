package loading

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Loads the installed app's version name without its build suffix (the settings screen shows it). */
class AppLoader(private val context: Context) {

    operator fun invoke(unit: Unit): Flow<String?> = flow {
        emit(context.packageManager.getPackageInfo(context.packageName, 0).versionName?.substringBefore("-"))
    }
}
