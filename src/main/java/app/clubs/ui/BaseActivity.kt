/*
 * Gives subclasses a delayed progress overlay, a guard against starting a second activity before
 * this one resumes, keyboard show and hide, a title bar with a back button, and the saved locale
 * applied to the base context. onCreate assigns showProgressRunnable, so it has to run before
 * setProgressShown or hideProgress, which both use it. The runnable is posted to handler with a
 * delay and removed again when the overlay is hidden. startActivityOnce sets startGuard and
 * onPostResume clears it.
 */
package app.clubs.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import app.ui5.LocaleUtils
import com.dralatia.library.R
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseActivity : AppCompatActivity() {

    // Blocks a second start until the activity resumes again
    val startGuard = AtomicBoolean(false)

    /**
     * Only the first call wins the compareAndSet. Later calls are dropped until onPostResume
     * resets the guard, so a double tap starts a single activity.
     */
    fun startActivityOnce(reqCode: Int, intent: Intent) {
        if (startGuard.compareAndSet(false, true)) {
            startActivityForResult(intent, reqCode)
        }
    }

    /**
     * The no-argument Handler uses the looper of the constructing thread, the main thread for an
     * activity, so the delayed show runs there.
     */
    val handler = Handler()

    companion object {
        var logTag: String? = null
    }

    var progressVisible: Boolean = false
    lateinit var showProgressRunnable: Runnable

    /**
     * The view is looked up once, on first use. It is null when the layout has no progressLayout,
     * and the callers skip it in that case.
     */
    val progressView by lazy { findViewById<FrameLayout>(R.id.progressLayout) }

    open fun showTitle(title: String) {
        findViewById<TextView>(R.id.titleTextView).text = title
        findViewById<AppCompatImageView>(R.id.backButton).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                finish()
            }
        }
    }

    /**
     * progressVisible records the request, not whether the overlay is on screen yet.
     */
    fun setProgressShown(shouldShow: Boolean) {
        if (shouldShow) {
            showProgressDelayed()
        } else {
            hideProgress()
        }
        progressVisible = shouldShow
    }

    /**
     * Removing the pending runnable means a request that ends within the delay never shows the
     * overlay. Setting isClickable to false stops the hidden layout from taking touches.
     */
    open fun hideProgress() {
        progressView?.let {
            handler.removeCallbacks(showProgressRunnable)
            it.isClickable = false
            runOnUiThread {
                it.visibility = View.GONE
            }
        }
    }

    open fun showProgressDelayed() {
        // With 1000 ms, a load that ends after 600 ms hides before anything appears. A load that
        // takes 1500 ms shows the overlay for about 500 ms.
        handler.postDelayed(showProgressRunnable, 1000)
    }

    fun toggleKeyboard(hide: Boolean) {
        val imm: InputMethodManager = getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        val currentFocus = currentFocus
        // Nothing happens when no view holds focus.
        if (currentFocus?.hasFocus() == true) {
            if (hide) {
                imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            } else {
                imm.showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale is applied before super receives the context, so resources resolved through
        // this activity use it.
        super.attachBaseContext(LocaleUtils.applySavedLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // logTag lives in the companion, so every BaseActivity shares it, and it holds the name of
        // the most recently created one.
        logTag = "Shotview: " + this.javaClass.simpleName

        // This is a lateinit field. Calling hideProgress or showProgressDelayed before this line
        // throws.
        showProgressRunnable = Runnable {
            progressView?.apply {
                isClickable = true
                visibility = View.VISIBLE
            }
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        startGuard.set(false)
    }
}
