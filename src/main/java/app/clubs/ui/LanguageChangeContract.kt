package app.clubs.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.dralatia.library.view.activities.LanguageActivity

/**
 * The language page as an activity result, for the settings' language row (ProfileResultHandler's
 * kind 0): OkResult with the page's WAS_LANGUAGE_CHANGED flag when it ends with RESULT_OK,
 * EmptyResult when it is left otherwise.
 */
object LanguageChangeContract : ActivityResultContract<Unit, Result>() {
    override fun createIntent(context: Context, input: Unit) = Intent(context, LanguageActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): Result =
        if (resultCode == Activity.RESULT_OK) OkResult(intent?.getBooleanExtra("WAS_LANGUAGE_CHANGED", false) == true)
        else EmptyResult.INSTANCE
}
