/*
 * Shows a single-choice list of languages, checks the one stored in the view model's preferences,
 * and reports a language change to its caller through the activity result. Hilt wiring starts in
 * the constructor and continues in initComponent. onCreate calls initComponent first, so the
 * component and SavedStateHandleHolder exist before the AirshipViewModel is requested. The rows
 * come from string resources, while a parallel list of LocaleProvider values, headed by the device
 * language, picks the checked row and is handed to the click listener. The languageChanged flag
 * survives recreation in the saved-state bundle under the key "result".
 */
package com.dralatia.library.view.activities

import dagger.hilt.android.internal.managers.SavedStateHandleHolder as r_2
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import toolbar.ToolbarBinding as RegistryHolder
import localization.AppLocale
import localization.LanguageLocale
import app.dralatia.mappers.LocaleProvider
import dagger.hilt.internal.GeneratedComponentManager
import app.databinding.ActivityLanguageBinding as ItemViewHolder
import com.dralatia.library.view.activities.LanguageCloseListener as ActionClickListener
import com.dralatia.library.view.activities.LanguageInjector as ActivityInjector
import app.clubs.ui.BaseActivity
import app.clubs.ui.LanguageItemClickListener
import app.clubs.ui.NoOpBackPressedCallback
import app.account3.AirshipViewModel
import java.util.Locale

class LanguageActivity : BaseActivity(), GeneratedComponentManager<Any> {
  companion object {
    const val ZERO: Int = 0
  }

  /**
   * Built by hand in onCreate from the inflated layout and null before that, hence the safe calls
   * further down.
   */
  var binding: ItemViewHolder? = null

  lateinit var viewModel: AirshipViewModel

  /**
   * Language code read from preferences in onCreate and compared with each LocaleProvider's
   * languageCode() to pick the checked row.
   */
  var currentLanguage: String? = null

  /**
   * Saved under "result" in onSaveInstanceState and set back to true in onRestoreInstanceState;
   * within this class it turns true only on restore.
   */
  var languageChanged: Boolean = false

  var componentHolder: r_2? = null

  /**
   * Volatile so the unlocked first null check in componentManager() sees a manager published by
   * another thread.
   */
  @Volatile
  var componentManager: dagger.hilt.android.internal.managers.ActivityComponentManager? = null

  val componentLock: Any = Any()

  var injected: Boolean = false

  val backPressedCallback: NoOpBackPressedCallback

  /**
   * Runs at construction: the injector waits for the context-available event, and the back
   * callback is tied to this activity's lifecycle so the dispatcher drops it on destroy.
   */
  init {
    this.addOnContextAvailableListener(ActivityInjector(this, 13))
    val callback = NoOpBackPressedCallback(false)
    this.onBackPressedDispatcher.addCallback(this, callback)
    this.backPressedCallback = callback
  }

  /**
   * Double-checked locking: the common path reads the field without locking, and the second check
   * inside componentLock keeps two racing threads from each creating a manager.
   */
  fun componentManager(): dagger.hilt.android.internal.managers.ActivityComponentManager {
    if (this.componentManager == null) {
      synchronized(this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
        }
      }
    }
    return this.componentManager!!
  }

  /**
   * Calls super.onCreate, so it replaces that call in onCreate and must run once, before views or
   * view models are set up. The holder is fetched only when the application is a component holder,
   * and extras are given to it only while it reports invalid.
   */
  fun initComponent(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (application is GeneratedComponentManager<*>) {
      componentHolder = componentManager().savedStateHandleHolder
      if (componentHolder!!.isInvalid) {
        componentHolder!!.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  override fun generatedComponent(): Any = componentManager().generatedComponent()

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
      DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  override fun onCreate(savedInstanceState: Bundle?) {
    initComponent(savedInstanceState)
    // The layout is inflated without a parent and bound by id lookups; a missing list or header
    // view throws with its resource name, so a layout mismatch fails at once.
    val _v: View = LayoutInflater.from(this).inflate(2131558441, null, false)
    val rootView: RelativeLayout = _v as RelativeLayout
    val _id: Int = 2131362603
    val languageList: ListView? = ViewBindings.findChildViewById<ListView>(_v, _id)
    if (languageList == null) {
      val _missingId: String = _v.resources.getResourceName(_id)
      throw NullPointerException("Missing required view with ID: ".plus(_missingId))
    }
    val _id_1: Int = 2131363160
    val _header: View? = ViewBindings.findChildViewById<View>(_v, _id_1)
    if (_header == null) {
      val _missingId_1: String = _v.resources.getResourceName(_id_1)
      throw NullPointerException("Missing required view with ID: ".plus(_missingId_1))
    }
    val _binding: RegistryHolder = RegistryHolder.bind(_header)
    binding = ItemViewHolder(rootView, languageList, _binding)
    setContentView(rootView)
    // The key is the DefaultKey prefix plus the qualified class name, the same form of key
    // ViewModelProvider.get(Class) builds, so both ways reach one instance in this store.
    val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
    val viewModelClass = AirshipViewModel::class
    val viewModelName: String = viewModelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    viewModel = provider.get(
        "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(viewModelName), viewModelClass.java)
    // Only the first system locale counts, and Resources.getSystem() gives the device setting
    // rather than a locale applied to this app's own resources.
    val currentLocale: Locale = Resources.getSystem().configuration.locales.get(0)
    val languageLocale: String = currentLocale.language
    // Index 0 holds the device language and AppLocale entries follow in declaration order; these
    // indices are used below as row positions of the list.
    val locales = mutableListOf<LocaleProvider>(LanguageLocale(languageLocale))
    locales.addAll(AppLocale.values().asList())
    binding?.apply {
      val _toolbar: RegistryHolder = header as RegistryHolder
      val _title: TextView = _toolbar.title as TextView
      // Locale.ROOT keeps the uppercase mapping independent of the current locale, so letters such
      // as i do not take a locale-specific form.
      val _title_1: String = getString(2132018054).uppercase(Locale.ROOT)
      _title.text = _title_1
      val _close: AppCompatImageView = _toolbar.actionButton as AppCompatImageView
      _close.visibility = View.VISIBLE
      // Inside apply, this is the binding, so the activity is named as this@LanguageActivity for
      // the listeners.
      _close.setOnClickListener(ActionClickListener(9, this@LanguageActivity))
      val languages: Array<String> = arrayOf<String>(
          getString(2132018693),
          getString(2132017795),
          getString(2132018668),
          getString(2132018024),
          getString(2132018032),
          getString(2132017917),
          getString(2132017938),
          getString(2132018686)
      )
      val lv: ListView = content as ListView
      val adapter: ArrayAdapter<String> = ArrayAdapter<String>(lv.context,
          2131558715, languages)
      // Single choice mode lets setItemChecked below mark one row and clear any other.
      lv.choiceMode = ListView.CHOICE_MODE_SINGLE
      lv.adapter = adapter
      lv.onItemClickListener = LanguageItemClickListener(locales, this@LanguageActivity, 0)
    }
    currentLanguage = viewModel.repository.preferences.selectedLanguage()
    // The first entry stays checked when the stored language is not in the list
    val appLanguage: Int? = locales.indices.firstOrNull { index -> locales[index].languageCode() == currentLanguage }
    val validLanguage: Int = appLanguage ?: 0
    binding?.let { languageBinding ->
      (languageBinding.content as ListView).setItemChecked(validLanguage, true)
    }
  }

  public override fun onDestroy() {
    super.onDestroy()
    // Clears the holder taken in initComponent; it stays null when the application is not a
    // component holder, and then nothing is cleared.
    if (componentHolder != null) componentHolder!!.clear()
  }

  /**
   * A recreated activity starts with no result, so when the saved flag is true both the flag and
   * the RESULT_OK result carrying WAS_LANGUAGE_CHANGED are set again.
   */
  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    val restoredData: Bundle = savedInstanceState
    val result: Boolean = restoredData.getBoolean("result", false)
    if (!result) return
    languageChanged = true
    setResult(Activity.RESULT_OK, Intent().putExtra("WAS_LANGUAGE_CHANGED", true))
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.run {
      // Saved even when false; restore treats a missing key as false as well.
      putBoolean("result", languageChanged)
    }
    super.onSaveInstanceState(outState)
  }
}
