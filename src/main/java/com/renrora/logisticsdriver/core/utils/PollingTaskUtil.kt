package com.renrora.logisticsdriver.core.utils

import android.os.Handler

/**
 * Sends an empty message to the handler after delay and then once every period, until stopped.
 */
class PollingTaskUtil(private val handler: Handler) {

    private var period: Long = 0

    private val task = object : Runnable {
        override fun run() {
            handler.sendEmptyMessage(0)
            handler.postDelayed(this, period)
        }
    }

    fun startPollingTask(delay: Long = 0, period: Long) {
        this.period = period
        handler.removeCallbacks(task)
        handler.postDelayed(task, delay)
    }

    fun stopPollingTask() {
        handler.removeCallbacks(task)
    }
}
