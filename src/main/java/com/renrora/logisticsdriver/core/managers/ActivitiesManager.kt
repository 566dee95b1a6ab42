package com.renrora.logisticsdriver.core.managers

import android.app.Activity
import java.util.Stack

/**
 * The open screens, newest last; screens that have finished are dropped before each use.
 */
class ActivitiesManager private constructor() {

    private val activities = Stack<Activity>()

    companion object {
        private val manager = ActivitiesManager()

        @JvmStatic
        fun getInstance() = manager
    }

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    private fun open(): List<Activity> {
        activities.removeAll { it.isFinishing || it.isDestroyed }
        return activities.toList()
    }

    /** Finishes the current (newest) screen. */
    fun finishActivity() {
        open().lastOrNull()?.finish()
    }

    /** Finishes every open screen of that class. */
    fun finishActivity(cls: Class<*>) {
        open().filter { it.javaClass == cls }.forEach { it.finish() }
    }

    fun finishAllActivity() {
        open().forEach { it.finish() }
        activities.clear()
    }
}
