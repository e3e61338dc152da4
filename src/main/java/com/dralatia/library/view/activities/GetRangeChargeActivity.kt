/*
 * Fetches the range charge for the range id in the "RangeId" intent extra. Without an id the
 * activity logs an error and finishes without setting a result, so the caller receives
 * RESULT_CANCELED. With an id, a liveData builder runs RangeChargeRequest as its block. An
 * ObserverWrapper around a RangeChargeObserver observes it, and that observer holds the range id
 * and this activity.
 */
package com.dralatia.library.view.activities

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import app.clubs.ui.HiltBaseActivity as BaseActivity
import app.clubs.ui.ObserverAdapter as ObserverWrapper
import app.clubs.ui.RangeChargeObserver
import app.dashboard.RangeChargeRequest
import app.dashboard.RangeChargeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.EmptyCoroutineContext

@AndroidEntryPoint
class GetRangeChargeActivity : BaseActivity() {

    private lateinit var viewModel: RangeChargeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[RangeChargeViewModel::class.java]

        val rangeId = intent.getStringExtra("RangeId")
        if (rangeId == null) {
            Log.e("GetRangeChargeActivity", "++++++++++++++> No Range Id Sent")
            finish()
        } else {
            // The builder starts the block once the LiveData is observed, and with
            // EmptyCoroutineContext it runs on the builder's default main dispatcher.
            liveData(EmptyCoroutineContext, block = RangeChargeRequest(viewModel, rangeId, null))
                .observe(this, ObserverWrapper(1, RangeChargeObserver(rangeId, 2, this)))
        }
    }
}
