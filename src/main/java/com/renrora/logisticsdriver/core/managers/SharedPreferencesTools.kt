/*
 * Wraps one private SharedPreferences file as a process-wide singleton that stores strings,
 * booleans and Gson-serialised objects. Callers get it through getInstance, then use the put/get
 * pairs. Objects are stored as JSON text through putStringValue, so getObject must use the same
 * key and class. Writes use apply, so they return before reaching disk.
 */
package com.renrora.logisticsdriver.core.managers

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

class SharedPreferencesTools {
    val SP_NAME = "renroRaBaoSP"
    var sharedPreference: SharedPreferences? = null

    /**
     * Holding the application context keeps the singleton from retaining an activity.
     */
    private constructor(context: Context) {
        sharedPreference = context.applicationContext
            .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    companion object {
        @Volatile
        var instance: SharedPreferencesTools? = null

        // Double-checked lazy singleton, locked on the class object
        fun getInstance(context: Context): SharedPreferencesTools {
            // Only the first caller's context is used; later contexts are ignored.
            return instance ?: synchronized(SharedPreferencesTools::class) {
                instance ?: SharedPreferencesTools(context)
                    .also { instance = it }
            }
        }
    }


    fun putStringValue(key: String, value: String) {
        sharedPreference?.edit()?.putString(key, value)?.apply()
    }

    fun getStringValue(key: String, defaultValue: String): String {
        return sharedPreference?.getString(key, defaultValue) ?: ""
    }

    fun putBoolenaValue(key: String, value: Boolean) {
        sharedPreference?.edit()?.putBoolean(key, value)?.apply()
    }

    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        return sharedPreference?.getBoolean(key, defaultValue) ?: false
    }

    fun <T : Any> putObject(key: String, value: T, clazz: Class<T>) {
        putStringValue(key, Gson().toJson(value, clazz))
    }

    fun <T : Any> getObject(key: String, defaultValue: String, clazz: Class<T>): T? {
        // The default string is parsed as JSON too, so it must fit clazz.
        return Gson().fromJson<T>(getStringValue(key, defaultValue), clazz)
    }
}
