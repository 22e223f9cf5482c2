/*
 * Reads the app's historical process exit records from the Android ActivityManager, maps them to
 * AppExitInfo, filters them by the requested reasons and picks the newest by timestamp. select
 * computes that choice once and stores it in cacheState, so later calls return the stored result
 * without asking the system again. Read failures are logged and become an empty list, which makes
 * the selection null.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class AppExitReporter(
    private val application: Application,
) : AppExitInfoProvider {

    /**
     * Cached wraps a nullable value so that a null selection still counts as computed; only
     * NotCached triggers a system query.
     */
    private sealed class ExitCacheState {
        data object NotCached : ExitCacheState() {
            override fun toString(): String = "NotCached"
        }

        data class Cached(val value: AppExitInfo?) : ExitCacheState()
    }

    private val tag = Category("APP-EXIT-REPORTER")
    private var cacheState: ExitCacheState = ExitCacheState.NotCached

    /**
     * Only the first call's reasons take effect: once cached, the stored value comes back even if
     * a later call passes a different set.
     */
    override fun select(
        reasons: Set<ExitReason>?
    ): AppExitInfo? {
        return when (val state = cacheState) {
            is ExitCacheState.Cached -> {
                XMediatorLogger.debug(tag) { describeCached(state) }
                state.value
            }
            is ExitCacheState.NotCached -> {
                val exits = loadHistoricalExits(reasons)
                XMediatorLogger.debug(tag) { describeExits(exits) }
                // Picks the newest exit; null comes out only for an empty list, which happens when
                // loading threw, since a successful load returns at least the placeholder.
                val selected = exits.maxByOrNull { it.timestamp }
                cacheState = ExitCacheState.Cached(selected)
                XMediatorLogger.debug(tag) { describeSelected(selected) }
                selected
            }
        }
    }

    /**
     * Returns every mapped exit when reasons is null or empty, otherwise only those whose reason
     * is in the set; a set that matches no record yields a one-element list holding the EMPTY
     * placeholder with timestamp 0.
     */
    fun loadHistoricalExits(
        reasons: Set<ExitReason>?
    ): List<AppExitInfo> {
        val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return try {
            // Passing 0 for pid and for maxNum asks the system for every recorded exit of this
            // package, with no limit on the count.
            val rawExits = activityManager.getHistoricalProcessExitReasons(
                application.packageName,
                0,
                0,
            )
            val mapped = rawExits.map { info -> AppExitInfoMapper.toAppExitInfo(info) }

            // An empty result is replaced by a single placeholder exit
            when {
                reasons.isNullOrEmpty() -> {
                    mapped.ifEmpty {
                        listOf(
                            AppExitInfo(
                                ExitReason.EMPTY,
                                0L,
                                null,
                                ExitType.UNKNOWN,
                                0,
                                null,
                            )
                        )
                    }
                }

                else -> {
                    mapped.filter { exit -> exit.reason in reasons }.ifEmpty {
                        listOf(
                            AppExitInfo(
                                ExitReason.EMPTY,
                                0L,
                                null,
                                ExitType.UNKNOWN,
                                0,
                                null,
                            )
                        )
                    }
                }
            }
        } catch (e: SecurityException) {
            // Both failure paths return an empty list rather than the placeholder, so select
            // caches null for the rest of this instance's life.
            XMediatorLogger.warning(tag) { describeSecurityError(e) }
            emptyList()
        } catch (e: Exception) {
            XMediatorLogger.warning(tag) { describeError(e) }
            emptyList()
        }
    }

    private fun describeCached(state: ExitCacheState.Cached): String {
        return "Returning cached exit info: ${state.value}"
    }

    private fun describeExits(exits: List<AppExitInfo>): String {
        return "Found ${exits.size} application exits"
    }

    private fun describeSelected(selected: AppExitInfo?): String {
        return "Selected exit: $selected"
    }

    private fun describeSecurityError(exception: SecurityException): String {
        return "Unable to read historical process exit reasons: ${exception.message} / ${exception.localizedMessage}"
    }

    private fun describeError(exception: Exception): String {
        return ErrorFormatter.format(
            exception,
            StringBuilder("Unexpected error reading historical process exit reasons: "),
        )
    }
}
