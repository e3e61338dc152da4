package com.dralatia.library.view.activities

import Y8.r_2
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dispatch4.BaseViewModelFragment
import app.ui5.D5_2
import callbacks.IndexedCallback
import com.google.android.gms.internal.measurement.O1_2
import app.wifi.RequestHelpers
import app.ui7.u3_2
import kotlin.coroutines.Continuation
import launcher.AuthEffect
import launcher.AuthEffects
import app.auth.OnboardingViewModel
import launcher.TeeShotData
import app.mvi.UiEffect
import app.mvi.ViewState
import og.b_2
import app.clubs.ui.ActivityInjector
import app.clubs.ui.LauncherResumeCoroutine

public class LauncherActivity : BaseViewModelFragment(), b_2 {
  companion object {
    const val ZERO: Int = 0
  }

  var componentHolder: r_2? = null

  @Volatile
  var componentManager: mg.b_2? = null

  val componentLock: Any = Any()

  var injected: Boolean = false

  init {
    this.o(ActivityInjector(this, 14))
  }

  /**
   * Double-checked creation as in the other activities: one mg.b_2 per instance even under
   * concurrent calls.
   */
  fun componentManager(): mg.b_2 {
    if (this.componentManager == null) {
      synchronized(this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = mg.b_2(this)
        }
      }
    }
    return this.componentManager!!
  }

  fun initComponent(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (application is b_2) {
      componentHolder = componentManager().b()
      if (componentHolder!!.q()) {
        componentHolder!!.b = h()
      }
    }
  }

  override fun c(): Any = componentManager().c()

  override fun getTargetClass(): Class<OnboardingViewModel> = OnboardingViewModel::class.java

  override fun g(): ViewModelProvider.Factory =
      u3_2.e(this, super.g())

  /**
   * Only casts; any state that is not TeeShotData throws ClassCastException.
   */
  override fun dispatchState(state: ViewState, continuation: Continuation<Unit>): Unit {
    state as TeeShotData
  }

  /**
   * Both navigation effects finish this activity so it is not left under the next screen. Wi-Fi
   * settings and unable-to-connect keep it, the latter waiting for a result with request code 22.
   * Any other AuthEffect throws.
   */
  override fun onEffect(effect: UiEffect): Unit {
    when (effect as AuthEffect) {
      AuthEffects.navigateToOnboarding -> {
        startActivity(Intent(this@LauncherActivity, OnboardingActivity::class.java))
        overridePendingTransition(2130771996, 2130771997)
        finish()
      }
      AuthEffects.navigateToMain -> {
        val mainIntent = Intent(this@LauncherActivity, MainNavigationActivity::class.java)
        mainIntent.putExtras(D5_2.g(Pair("arg_play_now", false)))
        startActivity(mainIntent)
        overridePendingTransition(2130771996, 2130771997)
        finish()
      }
      AuthEffects.openWifiSettings -> {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
      }
      AuthEffects.showUnableToConnect -> {
        startActivityForResult(Intent(this@LauncherActivity,
            UnableToConnectActivity::class.java), 22)
        overridePendingTransition(2130772028, 2130772020)
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    // splashScreen.F() runs before initComponent, and so before super.onCreate. M is registered
    // only after it. Keep this order when moving calls.
    val splashScreen: O1_2 = if (Build.VERSION.SDK_INT >= 31) {
      g2.b_2(this)
    } else {
      O1_2(this)
    }
    splashScreen.F()
    initComponent(savedInstanceState)
    splashScreen.M(IndexedCallback(17))
    val provider = z3.k_2(j(), g(), h())
    val viewModelClass = OnboardingViewModel::class
    val viewModelName: String = viewModelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // The view model is created before the task-root check, so even an instance that finishes at
    // once builds it.
    _viewModel = provider.v(viewModelClass,
        "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(viewModelName))
    // Only the task root goes on; any other instance closes itself
    if (!this.isTaskRoot) {
      finish()
      return
    }
    val environmentUrl: String? = RequestHelpers.getBaseUrl(this)
    val amplitudeKey: String? = RequestHelpers.getMetaDataString(this, "amplitude_key")
    // Both values are required, and an empty string counts as missing. If both are missing, the
    // message names the base URL.
    if (!environmentUrl.isNullOrEmpty() && !amplitudeKey.isNullOrEmpty()) {
      Yh.A_2.y(lifecycleScope, null, null, LauncherResumeCoroutine(this, null), 3)
    } else {
      throw IllegalStateException("Missing ${if (environmentUrl.isNullOrEmpty())
          "Base URL" else "Amplitude Key"}")
    }
  }

  public override fun onDestroy() {
    super.onDestroy()
    if (componentHolder != null) componentHolder!!.b = null
  }
}
