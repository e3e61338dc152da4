package com.dralatia.app

import android.app.Application
import app.config.sync.AppModuleHolder
import app.di.ServiceModule
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.FirebaseApp
import com.google.mlkit.common.sdkinternal.MlKitContext
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Application: it hands out the app's singleton component to Hilt's managers (Hilt's processor
 * is not run, so the component is the app's own), and starts Firebase from the google-services
 * values the app ships, as Firebase's init provider does in a full build.
 */
open class App : Application(), GeneratedComponentManager<Any> {

    private val component by lazy { ServiceModule(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        MlKitContext.initializeIfNeeded(this)
        Fresco.initialize(this)
        AppModuleHolder.app = this
    }
}
