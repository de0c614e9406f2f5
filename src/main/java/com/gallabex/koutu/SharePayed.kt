/*
 * Reads and writes strings in one private preferences file; apply saves in the background but
 * later reads see the new value at once.
 */
package com.gallabex.koutu

import android.content.Context

/**
 * Keeps strings such as the paid flag "payed" in SharedPreferences; a key never stored reads null.
 */
object SharePayed {
    private const val PREFERENCES = "SHARE_PAYED"

    fun getString(key: String, context: Context): String? =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, null)

    fun putString(key: String, value: String, context: Context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
