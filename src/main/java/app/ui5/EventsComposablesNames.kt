package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/**
 * EventsComposables.kt's string lookup under the file's name, the form its callers use
 * (`EventsComposables.getStringRes`); that file, Home's first-commit content, waits for ActivityPanel.
 */
object EventsComposables {
    @Composable
    fun getStringRes(resId: Int): String {
        // Read so that the string is looked up again after a configuration change
        LocalConfiguration.current
        return LocalContext.current.resources.getString(resId)
    }
}
