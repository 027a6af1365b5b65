/*
 * Wraps one private SharedPreferences store behind a single shared instance, with typed getters
 * and setters for Int, String, Boolean, Float and Long values and a call that wipes every key.
 * Each getter returns the given default when the store is null. Each setter writes synchronously
 * with commit, while clearing uses apply.
 */
package com.tp.trailingblaze.utils

import android.content.Context
import android.content.SharedPreferences

class PrefUtil private constructor(ctx: Context) {

    val NAME: String = "LiveAPP_Preference"
    var preferences: SharedPreferences? = ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * getInstance(context) builds the object only on the first call; later calls return that same
     * object and ignore their context.
     */
    companion object : SingletonHolder<PrefUtil, Context>(::PrefUtil)


    fun setIntValue(key: String, value: Int) {
        if (null != preferences) {
            val editor = preferences!!.edit()
            editor.putInt(key, value).commit()
        }
    }

    fun getIntValue(key: String, defaultValue: Int): Int? {
        return if (null != preferences) preferences!!.getInt(key, defaultValue) else defaultValue
    }

    fun setStringValue(key: String, value: String) {
        if (null != preferences) {
            val editor = preferences!!.edit()
            editor.putString(key, value).commit()
        }
    }

    fun getStringValue(key: String, defaultValue: String): String? {
        if (null != preferences)
            return preferences!!.getString(key, defaultValue)
        return defaultValue
    }

    fun setBooleanValue(key: String, value: Boolean?) {
        if (null != preferences) {
            val editor = preferences!!.edit()
            // The value must be non-null, since it is unwrapped with !! before the write.
            editor.putBoolean(key, value!!).commit()
        }
    }

    fun getBooleanValue(key: String, defaultValue: Boolean?): Boolean? {
        if (null != preferences)
            // When the store exists, defaultValue must be non-null, because it is unwrapped for
            // getBoolean.
            return preferences!!.getBoolean(key, defaultValue!!)
        return defaultValue
    }

    fun setFloatValue(key: String, value: Float?) {
        if (null != preferences) {
            val editor = preferences!!.edit()
            editor.putFloat(key, value!!).commit()
        }
    }

    fun getFloatValue(key: String, defaultValue: Float?): Float? {
        if (null != preferences)
            return preferences!!.getFloat(key, defaultValue!!)
        return defaultValue
    }

    fun setLongValue(key: String, value: Long?) {
        if (null != preferences) {
            val editor = preferences!!.edit()
            editor.putLong(key, value!!).commit()
        }
    }

    fun getLongValue(key: String, defaultValue: Long): Long? {
        return if (null != preferences) {
            preferences!!.getLong(key, defaultValue)
        } else
            defaultValue
    }

    /**
     * Removes every key in this store and persists the change asynchronously with apply, unlike
     * the setters.
     */
    fun clearAllData() {
        val editor = preferences?.edit()
        editor?.clear()
        editor?.apply()
    }
}
