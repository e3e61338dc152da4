package app.config.sync

import android.content.Context
import app.model.PlayerProfile
import android.content.SharedPreferences
import com.frybits.harmony.getHarmonySharedPreferences
import com.dralatia.app.App

class AppModuleHolder {

    companion object {
        /**
         * This must be assigned before any instance is created, or init throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: App
    }

    val prefs: SharedPreferences

    init {
        val context: Context = app
        // Harmony keeps one process-safe preferences object a name, made on its first use.
        prefs = context.getHarmonySharedPreferences("multiProcessDataModule")
    }

    var skillPrefs: PlayerProfile? by SkillPrefs(prefs)

}
