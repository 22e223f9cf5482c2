/*
 * Marks FairBid's test suite as already displayed in its private preferences.
 */
package com.drabenex.xmediator.mediation.fairbid.utils

import android.content.Context

/**
 * Clears the fairbid test suite activation effect.
 */
internal object SharedPreferencesHelper {

    /**
     * Uses commit, so the write finishes synchronously before the caller continues.
     */
    fun clearFairbidTestSuite(context: Context) {
        val sharedPreferences =
            context.getSharedPreferences("testsuite_preferences", Context.MODE_PRIVATE)
        sharedPreferences
            .edit()
            .putBoolean("was_displayed", true)
            .putString("last_fairbid_version", "3.66.1")
            .commit()
    }
}
