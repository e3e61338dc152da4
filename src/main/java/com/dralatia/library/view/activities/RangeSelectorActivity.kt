package com.dralatia.library.view.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import app.clubs.ui.HiltBaseActivity as BaseActivity
import app.clubs.ui.RangeSelectorCallback
import app.dashboard.LoadRangeCollector
import app.dashboard.RangeScanViewModel
import app.clubs.ui.RangeSelectorClickListener
import app.location.LocationHolder
import app.model.AllCountry
import app.model.Country
import app.model.ParcelableComparable
import app.model.Range
import app.ui5.ResourceMappers
import com.dralatia.library.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * The range list (Home's OpenRangeSelector; its view model tracks the play-now range selector's
 * opening): the signed-in player's ranges from the back end (LoadRangeCollector), by country, with a
 * search by name and a country filter (the country picker, CountrySelectorActivity). A tap selects the range and goes on the way its type connects
 * (RangeSelectorCallback.onRangeSelected: the hybrid choice, the range Wi-Fi, or the bay's QR code);
 * the Wi-Fi screen's answer comes back to the same callback through [countryPickerLauncher].
 * "Ranges near me" searches the player's location (LocationHolder, LocationResultCallback), which
 * stores it and answers Home OK.
 */
@AndroidEntryPoint
class RangeSelectorActivity : BaseActivity() {

    private lateinit var model: RangeScanViewModel
    private val callback = RangeSelectorCallback(this)

    /** The launcher of the range Wi-Fi screen, whose result RangeSelectorCallback takes. */
    val countryPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)

    /** One screen is started at a time (BaseActivity's guard, cleared when the list shows again). */
    val isStartingNextActivity get() = startGuard

    private var ranges: List<Range> = emptyList()

    /** The country whose ranges are listed; all countries at first. */
    var selectedCountry: ParcelableComparable = AllCountry(false)

    /** The running search for the player's location. */
    var locationHelper: LocationHolder? = null
    private lateinit var searchField: EditText
    private lateinit var list: LinearLayout

    fun getViewModel(): RangeScanViewModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_range_selector)
        model = ViewModelProvider(this)[RangeScanViewModel::class.java]
        showTitle(getString(R.string.range_selector_title))
        searchField = findViewById(R.id.search_field)
        list = findViewById(R.id.range_list)
        findViewById<View>(R.id.locate_button).setOnClickListener { locate() }
        findViewById<View>(R.id.country_button).setOnClickListener(RangeSelectorClickListener(this, 2))
        showCountry()
        searchField.doAfterTextChanged { search(false) }
        searchField.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER)) {
                search(true)
            }
            false
        }
        liveData(block = LoadRangeCollector(model)).observe(this) { result ->
            result.onSuccess {
                @Suppress("UNCHECKED_CAST")
                ranges = it as List<Range>
                search(false)
            }.onFailure { error -> findViewById<TextView>(R.id.empty_text).text = error.message }
        }
    }

    /** With the location permission (asked for with request code 22, as RangeSelectorAction's case 0), the location search starts. */
    private fun locate() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 22)
        } else {
            RangeSelectorClickListener(this, 1).onClick(findViewById(R.id.locate_button))
        }
    }

    /** The search for the player's location shows its progress. */
    fun prepareForLocationSearch() = setProgressShown(true)

    /** The country picker's choice (request code 22) filters the list. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 22 && resultCode == RESULT_OK) {
            selectedCountry = data?.getParcelableExtra("country") ?: AllCountry(false)
            showCountry()
            search(false)
        }
    }

    private fun showCountry() {
        findViewById<TextView>(R.id.country_button).text = with(ResourceMappers) { selectedCountry.toDisplayText(this@RangeSelectorActivity) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 22 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) locate()
    }

    /** Shows the ranges of the chosen country whose name holds the search text; [hideKeyboard] once the search is sent. */
    fun search(hideKeyboard: Boolean) {
        val text = searchField.text.toString().trim().lowercase(Locale.ROOT)
        val country = selectedCountry
        populateCountryList(ranges.filter {
            (country !is Country || it.countryCode == country.countryCode) && it.name.lowercase(Locale.ROOT).contains(text)
        })
        if (hideKeyboard) toggleKeyboard(true)
    }

    /** The ranges under their countries' names, countries and ranges by name. */
    fun populateCountryList(shown: List<Range>) {
        list.removeAllViews()
        findViewById<TextView>(R.id.empty_text).visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        shown.groupBy { Locale("", it.countryCode).displayCountry }.toSortedMap().forEach { (country, inCountry) ->
            list.addView(TextView(this).apply {
                text = country
                setPadding(32, 24, 32, 8)
                setTypeface(typeface, android.graphics.Typeface.BOLD)
            })
            inCountry.sortedBy { it.name }.forEach { range ->
                list.addView(TextView(this).apply {
                    text = range.name
                    setPadding(32, 16, 32, 16)
                    setOnClickListener { callback.onRangeSelected(range) }
                })
            }
        }
    }
}
