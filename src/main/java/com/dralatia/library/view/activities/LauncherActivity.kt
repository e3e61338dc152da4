/*
 * Entry screen that holds the splash screen and checks that a base URL and the amplitude_key
 * metadata entry are present. When both are there, it starts a resume coroutine on the lifecycle
 * scope. The OnboardingViewModel replies with AuthEffect values that onEffect turns into
 * navigation: onboarding or main, which finish this activity, Wi-Fi settings, or the
 * unable-to-connect screen opened for a result. Hilt setup follows LanguageActivity, with
 * initComponent standing in for super.onCreate and called right after installSplashScreen.
 */
package com.dralatia.library.view.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dispatch4.BaseViewModelFragment
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.auth.OnboardingAction
import com.dralatia.library.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.wifi.RequestHelpers
import kotlin.coroutines.Continuation
import launcher.AuthEffect
import launcher.AuthEffects
import app.auth.OnboardingViewModel
import launcher.TeeShotData
import app.mvi.UiEffect
import app.mvi.ViewState
import Gd.LauncherCallback
import app.clubs.ui.LauncherResumeCoroutine
import kotlinx.coroutines.launch

public class LauncherActivity : BaseViewModelFragment(), GeneratedComponentManager<Any> {
  companion object {
    const val ZERO: Int = 0
  }

  /**
   * Taken from the component manager in initComponent and cleared in onDestroy; null if the
   * application is not a component holder.
   */
  var componentHolder: SavedStateHandleHolder? = null

  @Volatile
  var componentManager: ActivityComponentManager? = null

  val componentLock: Any = Any()

  var injected: Boolean = false

  /**
   * Registered at construction, so inject() runs once the context becomes available.
   */
  init {
    addOnContextAvailableListener { inject() }
  }

  /**
   * Hilt's injection step, once the context is available: the one-activity form of
   * ActivityInjector's case 14, so the launcher does not wait for every activity it names.
   */
  fun inject() {
    // The flag is set before the cast, so a later call returns at once even if this one threw; the
    // cast fails unless the generated component implements LauncherCallback.
    if (!injected) {
      injected = true
      (generatedComponent() as LauncherCallback).javaClass
    }
  }

  /**
   * Double-checked creation as in the other activities: one ActivityComponentManager per instance even under
   * concurrent calls.
   */
  fun componentManager(): ActivityComponentManager {
    if (this.componentManager == null) {
      synchronized(this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = ActivityComponentManager(this)
        }
      }
    }
    return this.componentManager!!
  }

  fun initComponent(savedInstanceState: Bundle?) {
    // super.onCreate is called here rather than in onCreate; the holder is fetched only when the
    // application is a component holder, and extras are passed only while it is invalid.
    super.onCreate(savedInstanceState)
    if (application is GeneratedComponentManager<*>) {
      componentHolder = componentManager().savedStateHandleHolder
      if (componentHolder!!.isInvalid) {
        componentHolder!!.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  override fun generatedComponent(): Any = componentManager().generatedComponent()

  /**
   * Reports OnboardingViewModel as the target class; onCreate requests the same class from the
   * provider.
   */
  override fun getTargetClass(): Class<OnboardingViewModel> = OnboardingViewModel::class.java

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  override suspend fun dispatchState(state: ViewState) {
    // The state is only cast: anything but TeeShotData throws ClassCastException, and nothing is
    // drawn from it.
    state as TeeShotData
  }

  // The main navigation and unable-to-connect screens are named by class name until they come into
  // the build; then each intent may go back to Intent(this, X::class.java).
  override fun onEffect(effect: UiEffect): Unit {
    // An effect that is not an AuthEffect fails the cast; an AuthEffect other than the four listed
    // reaches else and throws.
    when (effect as AuthEffect) {
      AuthEffects.navigateToOnboarding -> {
        startActivity(Intent(this@LauncherActivity, OnboardingActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // Finishing after the start takes the launcher off the back stack, so back from the next
        // screen does not return to it; the main branch does the same.
        finish()
      }
      AuthEffects.navigateToMain -> {
        val mainIntent = Intent(this@LauncherActivity, MainNavigationActivity::class.java)
        mainIntent.putExtras(bundleOf(Pair("arg_play_now", false)))
        startActivity(mainIntent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
      }
      AuthEffects.openWifiSettings -> {
        // The launcher is not finished here, so leaving the system Wi-Fi screen lands back on it.
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
      }
      AuthEffects.showUnableToConnect -> {
        // Opened for a result with request code 22, with the launcher kept underneath.
        startActivityForResult(Intent(this@LauncherActivity,
            UnableToConnectActivity::class.java), 22)
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  /** Sends the launcher's intent to its view model, which answers with where to go. */
  fun navigate(action: OnboardingAction) = (viewModel as OnboardingViewModel).onAction(action)

  public override fun onCreate(savedInstanceState: Bundle?) {
    // installSplashScreen goes before super.onCreate, which initComponent calls, as the splash
    // screen library requires; the keep condition always returns true, so the splash stays over
    // this activity's window.
    val splashScreen = installSplashScreen()
    initComponent(savedInstanceState)
    splashScreen.setKeepOnScreenCondition { true }
    val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
    val viewModelClass = OnboardingViewModel::class
    val viewModelName: String = viewModelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // Same DefaultKey form as ViewModelProvider.get(Class), so both ways reach one instance in
    // this store.
    viewModel = provider.get(
        "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(viewModelName), viewModelClass)
    // Only the task root goes on; any other instance closes itself
    if (!this.isTaskRoot) {
      // The return skips the configuration check and the resume coroutine for such an instance.
      finish()
      return
    }
    val environmentUrl: String? = RequestHelpers.getBaseUrl(this)
    val amplitudeKey: String? = with(RequestHelpers) { getMetaDataString("amplitude_key") }
    // Both values must be non-empty. When both are missing, the message names the base URL because
    // it is checked first; only a missing key gives "Missing Amplitude Key".
    if (!environmentUrl.isNullOrEmpty() && !amplitudeKey.isNullOrEmpty()) {
      // The coroutine belongs to the lifecycle scope and is cancelled when the activity is
      // destroyed.
      lifecycleScope.launch { LauncherResumeCoroutine(this@LauncherActivity).run() }
    } else {
      throw IllegalStateException("Missing ${if (environmentUrl.isNullOrEmpty())
          "Base URL" else "Amplitude Key"}")
    }
  }

  public override fun onDestroy() {
    super.onDestroy()
    if (componentHolder != null) componentHolder!!.clear()
  }
}
