package app.config.sync

import android.content.Context
import app.model.PlayerProfile
import app.transaction.DataModule
import app.transaction.ModuleLocks
import app.transaction.ModuleRegistry
import com.dralatia.app.App

class AppModuleHolder {

    companion object {
        /**
         * This must be assigned before any instance is created, or init throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: App
    }

    private val moduleHolder: DataModule

    init {
        val context: Context = app
        val modules = ModuleRegistry.modules
        // The first read takes no lock; the lock is taken only on a miss, and the map is checked
        // again inside it so only one DataModule is stored.
        val cached = modules["multiProcessDataModule"] as DataModule?
        moduleHolder = cached ?: synchronized(ModuleLocks.lock) {
            var existing = modules["multiProcessDataModule"]
            if (existing == null) {
                val applicationContext = context.applicationContext
                existing = DataModule(applicationContext)
                modules["multiProcessDataModule"] = existing
            }
            existing as DataModule
        }
    }

    private var skill: PlayerProfile? by SkillPrefs(moduleHolder)

}
