// Stand-in for Urban Airship's com.urbanairship.PendingResult: a result that is set once and handed
// to the callbacks waiting for it.
package com.urbanairship

class PendingResult<T> {
    private val callbacks = ArrayList<ResultCallback<T>>()
    private var done = false

    /** The result, or null until one is set. */
    var result: T? = null
        private set

    val isDone: Boolean get() = synchronized(this) { done }

    fun setResult(value: T?) {
        val waiting: List<ResultCallback<T>>
        synchronized(this) {
            if (done) return
            done = true
            result = value
            waiting = ArrayList(callbacks)
            callbacks.clear()
        }
        waiting.forEach { it.onResult(value) }
    }

    fun addResultCallback(callback: ResultCallback<T>): PendingResult<T> {
        val now: Boolean
        synchronized(this) {
            now = done
            if (!done) callbacks.add(callback)
        }
        if (now) callback.onResult(result)
        return this
    }
}

fun interface ResultCallback<T> {
    fun onResult(result: T?)
}
