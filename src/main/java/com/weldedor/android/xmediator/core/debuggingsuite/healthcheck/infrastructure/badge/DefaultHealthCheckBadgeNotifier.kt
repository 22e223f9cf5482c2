/*
 * Decides when a floating health-check badge appears and how it looks. Each Ready state is reduced
 * to the set of critical and warning issues, keyed by id and severity. The badge shows only when
 * that set holds a key missing from the previous call, and the stored set is replaced on every
 * Ready state. Display runs on the coroutine scope, which uses the main dispatcher by default. It
 * reads the top activity there and picks the Loomit or X3M launcher layout.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.badge

import android.app.Activity
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.badge.HealthCheckBadgeNotifier
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report.healthCheck
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.DebuggingSuiteActivity
import com.weldedor.android.xmediator.core.debuggingsuite.shared.view.FloatingButton
import com.weldedor.android.xmediator.core.domain.context.TopActivitiesLifecycleCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows a floating badge button when new critical or warning health-check issues appear.
 *
 * A click opens the Loomit Debugging Suite when [isLoomitScope] is true, otherwise the
 * X3M Debugging Suite.
 */
class DefaultHealthCheckBadgeNotifier(
    private val isLoomitScope: () -> Boolean,
    private val topActivityProvider: () -> Activity? = {
        TopActivitiesLifecycleCallbacks.getTopActivity()
    },
    private val showFloatingButton: (
        activity: Activity,
        layoutRes: Int,
        minimize: Boolean,
        idRes: Int?,
        onClick: () -> Unit,
    ) -> Unit = { activity, layoutRes, minimize, idRes, onClick ->
        FloatingButton().showIn(activity, layoutRes, minimize, idRes, onClick)
    },
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
) : HealthCheckBadgeNotifier {

    // Keys from the most recent Ready state; it starts empty, so the first state with any critical
    // or warning issue shows the badge.
    private var lastIssueKeys: Set<String> = emptySet()

    override fun notifyIfNeeded(state: HealthCheckState) {
        when (state) {
            // Init failure only logs, and lastIssueKeys keeps its previous value.
            HealthCheckState.InitFailed -> {
                XMediatorLogger.debug(Category.healthCheck) { "Init failed, skipping health check badge" }
            }
            is HealthCheckState.Ready -> {
                val issues = state.issues.values.filter { issue ->
                    issue.severity == HealthCheckIssueSeverity.CRITICAL ||
                        issue.severity == HealthCheckIssueSeverity.WARNING
                }
                // Severity is part of the key, so an issue whose severity changes from WARNING to
                // CRITICAL counts as new.
                val currentKeys = issues.map { issue -> "${issue.id}_${issue.severity}" }.toSet()
                // Only additions matter: going from keys {a, b} to {a} shows nothing, while a
                // later return of b shows the badge again because b was dropped from
                // lastIssueKeys.
                val hasNewIssues = (currentKeys - lastIssueKeys).isNotEmpty()
                lastIssueKeys = currentKeys

                // The stored set was already updated above, so a state that shows nothing still
                // becomes the baseline for the next comparison.
                if (!hasNewIssues) return

                val hasCritical = issues.any { it.severity == HealthCheckIssueSeverity.CRITICAL }
                // Any critical issue selects the high drawable and a button that is not minimized;
                // otherwise the mid drawable and a minimized button are used.
                val drawable = if (issues.any { it.severity == HealthCheckIssueSeverity.CRITICAL }) {
                    R.drawable.com_weldedor_drawable_health_check_high
                } else {
                    R.drawable.com_weldedor_drawable_health_check_mid
                }

                // Showing is deferred to the scope, so the top activity is read when the coroutine
                // runs, not when the state arrived.
                coroutineScope.launch {
                    showBadge(minimize = !hasCritical, drawable = drawable)
                }
            }
        }
    }

    private fun showBadge(minimize: Boolean, drawable: Int) {
        // Without a top activity the badge is dropped, and because lastIssueKeys was already
        // updated it will not come back until a new key appears.
        val activity = topActivityProvider() ?: return

        // The scope check runs on each display, so consecutive badges can open different suites.
        if (isLoomitScope()) {
            showFloatingButton(
                activity,
                R.layout.com_weldedor_layout_button_debugger_loomit_launch,
                minimize,
                drawable,
            ) {
                XMediatorLogger.info(Category.healthCheck) { "Health check badge clicked, opening Loomit Debugging Suite" }
                // The click launches from the activity captured when the badge was shown, not from
                // whatever activity is on top at click time.
                LoomitDebuggingSuiteActivity.launch(activity)
            }
            return
        }
        showFloatingButton(
            activity,
            R.layout.com_weldedor_layout_button_debugger_x3m_launch,
            minimize,
            drawable,
        ) {
            XMediatorLogger.info(Category.healthCheck) { "Health check badge clicked, opening X3M Debugging Suite" }
            DebuggingSuiteActivity.launch(activity)
        }
    }
}
