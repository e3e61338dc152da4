// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf is not served by Maven
// Central): a named, timed span with counters and attributes. It keeps its timing and values;
// nothing is uploaded.
package com.google.firebase.perf.metrics

import android.os.SystemClock

class Trace(val name: String) {
    private val counters = LinkedHashMap<String, Long>()
    private val attributes = LinkedHashMap<String, String>()

    /** Start and end, in microseconds of the elapsed-realtime clock; 0 until set. */
    var startTimeMicros = 0L; private set
    var endTimeMicros = 0L; private set

    val isStarted: Boolean get() = startTimeMicros != 0L
    val isStopped: Boolean get() = endTimeMicros != 0L

    fun start() {
        if (!isStarted) startTimeMicros = SystemClock.elapsedRealtimeNanos() / 1000
    }

    fun stop() {
        if (isStarted && !isStopped) endTimeMicros = SystemClock.elapsedRealtimeNanos() / 1000
    }

    val durationMicros: Long get() = if (isStopped) endTimeMicros - startTimeMicros else 0L

    fun incrementMetric(metricName: String, incrementBy: Long) {
        counters[metricName] = (counters[metricName] ?: 0L) + incrementBy
    }

    fun putMetric(metricName: String, value: Long) {
        counters[metricName] = value
    }

    fun getLongMetric(metricName: String): Long = counters[metricName] ?: 0L

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun removeAttribute(attribute: String) {
        attributes.remove(attribute)
    }

    fun getAttribute(attribute: String): String? = attributes[attribute]

    fun getAttributes(): Map<String, String> = HashMap(attributes)
}
