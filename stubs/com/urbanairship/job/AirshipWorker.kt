// Stand-in for Urban Airship's com.urbanairship.job.AirshipWorker: the WorkManager worker that runs
// the SDK's background jobs (uploads, syncs). None of those exist here, so each run succeeds at once.
package com.urbanairship.job

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class AirshipWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()
}
