/*
 * Runs the Unity player and ties it to app state. On create it gets the ConnectivityManager from
 * the application component, stores the mode "GameMenu" in prefs and, from Q on, binds the process
 * to a network passed in the intent. Results for request 22 can store a new mode and rebind the
 * network, and results for request 9589421 record whether a range requires payment.
 * connectivityManager must be set in onCreate before any result uses it.
 */
package com.dralatia.library.view.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import app.di.ServiceModule as AppComponentImpl
import app.config.sync.AppModuleHolder
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import app.unity.UnityBootstrap
import app.wifi.PrefsWriter
import app.wifi.RequestHelpers
import com.dralatia.library.util.UnityData
import com.unity3d.player.UnityPlayerActivity

class TRHPlayerActivity : UnityPlayerActivity() {

    companion object {
        private val initialFlag = 0
    }

    lateinit var connectivityManager: ConnectivityManager

    /**
     * Results without data are ignored whatever their code. For request 9589421 an entry is stored
     * only when both RangeId and RequiresPayment are present; because hasExtra is checked first,
     * the default true is never the value stored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode != 22) {
                if (requestCode == 9589421) {
                    val rangeId = with(RequestHelpers) { data.getStringExtraOrNull("RangeId") }
                    var requiresPayment: Boolean? = null
                    if (data.hasExtra("RequiresPayment")) {
                        requiresPayment =
                            data.getBooleanExtra("RequiresPayment", true)
                    }
                    if (rangeId != null && requiresPayment != null) {
                        UnityData.rangeRequirePaymentsByRangeId.put(rangeId, requiresPayment)
                    }
                }
            } else {
                val mode = with(RequestHelpers) { data.getStringExtraOrNull("newMode") }
                if (mode != null) {
                    val moduleHolder = AppModuleHolder().prefs
                    PrefsWriter.putValue(moduleHolder, "mode", mode)
                }
                // Rebinding happens only on Q and above; on older versions a network extra in the
                // result is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val network: Network? = with(RequestHelpers) { data.getNetworkExtra() } as Network?
                    if (network != null) {
                        val cm = this.connectivityManager
                        cm.bindProcessToNetwork(network)
                    }
                }
            }
        }
    }

    /**
     * connectivityManager is assigned before the network check below uses it.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        UnityBootstrap.initialize(this)
        val lookupService =
            EntryPointAccessors.fromApplication(applicationContext, NetworkServiceKey::class.java) as AppComponentImpl
        val cm = lookupService.connectivityManagerProvider.get()
        connectivityManager = cm as ConnectivityManager
        val moduleHolder = AppModuleHolder().prefs
        // Every create overwrites the stored mode, including any mode saved earlier from a request
        // 22 result.
        PrefsWriter.putValue(moduleHolder, "mode", "GameMenu")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val intent = this.intent
            val net: Network? = with(RequestHelpers) { intent.getNetworkExtra() } as Network?
            if (net != null) {
                val cm = this.connectivityManager
                cm.bindProcessToNetwork(net)
            }
        }
    }

    // Entry point used to look up the connectivity manager from the application component.
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NetworkServiceKey
}
