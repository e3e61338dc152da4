package config

import app.config.sync.InitialDataSaver

/** The initial data sync's settings, read from the store it writes ([store]). */
class SyncSettings(val store: InitialDataSaver)

fun InitialDataSaver.mapConfig() = SyncSettings(this)
