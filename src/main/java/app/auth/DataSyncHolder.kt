package app.auth

import app.config.sync.InitialDataSaver

/** The store the initial data sync writes to (the FAQ, privacy and contact pages' addresses among them). */
class DataSyncHolder(val storage: InitialDataSaver)
