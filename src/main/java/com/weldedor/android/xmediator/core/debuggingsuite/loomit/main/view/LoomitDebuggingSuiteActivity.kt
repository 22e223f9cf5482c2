/*
 * Main screen of the debugging suite: it shows an app info card, a health check summary and a
 * banner for the forced A/B test group, plus buttons that open the suite's other screens. onCreate
 * creates three contracts. Each is a view model over XMediatorServices dependencies when the
 * services are initialized, or a NotInitialized placeholder otherwise. onCreate then binds views
 * and starts main-thread coroutines that collect each contract's flows and the shared
 * RestartBannerStateStore. The banner depends on three things: the cached forcedABTest, the
 * store's current state and containerVisibility, which the loading indicator restores. A reset
 * goes from the banner button through showResetABTestDialog to either an immediate reset or a
 * confirmation dialog, and both paths end in the contract's resetABTest.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.EventViewerActivity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.HealthCheckActivity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.HealthCheckContract
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.HealthCheckNotInitialized
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.HealthCheckViewModel
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.HealthCheckSummaryUi
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.action.ResetABTestGroup
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.view.ABTestActivity
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.view.ABTestDialogHelper
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adquality.view.AdQualityActivity
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation.AppInfoContract
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation.AppInfoNotInitialized
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation.AppInfoUI
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.presentation.AppInfoViewModel
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.appinfo.view.UserInfoActivity
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.domain.GetABTestWithForcedGroupsAction
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.presentation.LoomitMainMenuContract
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.presentation.LoomitMainMenuNotInitialized
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.presentation.LoomitMainMenuViewModel
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.presentation.RestartBannerState
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.presentation.RestartBannerStateStore
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.action.GetAppInfo
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.view.IntegrationReportActivity
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.TestModeConfigActivity
import com.weldedor.android.xmediator.core.debuggingsuite.main.presentation.ForcedABTestUI
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.view.PrivacySettingsActivity
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.getDebuggingSuite
import com.weldedor.android.xmediator.core.debuggingsuite.utils.checkSdkInitializedOrFinish
import com.weldedor.android.xmediator.core.debuggingsuite.utils.configureActionBar
import com.weldedor.android.xmediator.core.internal.XMediatorServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The screen is opened through launch in the companion. Views and contracts exist only after
 * onCreate passes checkSdkInitializedOrFinish, so every later use goes through nullable fields.
 */
class LoomitDebuggingSuiteActivity : Activity() {

    /**
     * Drives the forced A/B test banner, the loading flag, the ad quality summary and the reset
     * action. It stays null until onCreate passes the SDK check, and until then the null-checked
     * calls in onStart and onDestroy do nothing.
     */
    private var mainMenuContract: LoomitMainMenuContract? = null
    /**
     * Supplies the app info flow that renderAppInfo draws and handles the share button.
     */
    private var appInfoContract: AppInfoContract? = null
    /**
     * Supplies the health check summary flow that renderHealthCheck draws.
     */
    private var healthCheckContract: HealthCheckContract? = null
    /**
     * Main-dispatcher scope that owns every collector started in onCreate and every reset launch;
     * onDestroy cancels it. While it is null, resetForcedGroup and showResetABTestDialog launch
     * nothing.
     */
    private var coroutineScope: CoroutineScope? = null

    // Container selected partner views
    private var containerSelectedPartner: View? = null
    /**
     * Looked up inside containerSelectedPartner rather than in the whole window.
     */
    private var forceMessage: TextView? = null
    private var forcedGroup: TextView? = null
    private var resetButton: Button? = null
    private var mediatorIconsContainer: LinearLayout? = null
    /**
     * The visibility the banner last chose. showLoadingIndicator restores it after hiding the
     * banner during loading, so any path that shows or hides the banner must update it too.
     */
    private var containerVisibility: Int = View.GONE
    /**
     * Latest value from forcedABTestWithPartners. Null means no group is forced, and
     * showForcedABTestGroup then shows either the restart banner or a hidden container.
     */
    private var forcedABTest: ForcedABTestUI? = null

    companion object {
        private fun getCreationMessage() = "Creating DebuggingSuiteActivity..."
        /**
         * Logs the creation message at info level, then starts the screen with
         * FLAG_ACTIVITY_NEW_TASK so that it can be started from a context that is not an Activity,
         * such as an application context.
         */
        fun launch(context: Context) {
            with(context) {
                XMediatorLogger.info(Category.getDebuggingSuite()) { getCreationMessage() }
                startActivity(
                    Intent(this, LoomitDebuggingSuiteActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            }
        }

        private fun onShareClicked(activity: LoomitDebuggingSuiteActivity, view: View) {
            // Delegates sharing to the app info contract and does nothing while that contract is
            // null.
            activity.appInfoContract?.onShareClicked()
        }

        private fun openHealthCheck(activity: LoomitDebuggingSuiteActivity, view: View) {
            HealthCheckActivity.launch(activity, true)
        }

        private fun openAdQuality(activity: LoomitDebuggingSuiteActivity, view: View) {
            AdQualityActivity.launch(activity, true)
        }

        private fun openTestModeConfig(activity: LoomitDebuggingSuiteActivity, view: View) {
            TestModeConfigActivity.launch(activity)
        }

        private fun openUserInfo(activity: LoomitDebuggingSuiteActivity, view: View) {
            UserInfoActivity.launch(activity, true)
        }

        private fun openIntegrationReport(activity: LoomitDebuggingSuiteActivity, view: View) {
            IntegrationReportActivity.launch(activity)
        }

        private fun openABTesting(activity: LoomitDebuggingSuiteActivity, view: View) {
            ABTestActivity.launch(activity)
        }

        private fun openEventViewer(activity: LoomitDebuggingSuiteActivity, view: View) {
            EventViewerActivity.launch(activity, true)
        }

        private fun openPrivacySettings(activity: LoomitDebuggingSuiteActivity, view: View) {
            PrivacySettingsActivity.launch(activity, true)
        }

        private fun openDeveloperSettings(activity: LoomitDebuggingSuiteActivity, view: View) {
            DeveloperSettingsScreen.showIn(activity, true)
        }

        /**
         * Reached only from the confirm callback of the reset dialog. The banner state is set to
         * AFTER_RESET before the reset is launched, so the store's collector redraws the banner.
         * Once the forced group is gone from the flow, showForcedABTestGroup shows the
         * restart-to-original message.
         */
        private fun resetForcedGroup(activity: LoomitDebuggingSuiteActivity, c: ForcedABTestUI) {
            RestartBannerStateStore.setState(RestartBannerState.AFTER_RESET)
            activity.coroutineScope?.launch { activity.mainMenuContract?.resetABTest(c.abTestId) }
        }

        private fun onResetButtonClicked(
            activity: LoomitDebuggingSuiteActivity,
            c: ForcedABTestUI,
            view: View
        ) {
            // Goes through showResetABTestDialog, which uses the current banner state to choose
            // between an immediate reset and a confirmation dialog.
            activity.showResetABTestDialog(c)
        }
    }

    /**
     * Must run before the flow collectors start, because showForcedABTestGroup returns early until
     * these view fields are set.
     */
    private fun bindViews() {
        // Container selected partner bindings
        containerSelectedPartner = findViewById<View>(R.id.containerSelectedPartner)
        forceMessage = containerSelectedPartner?.findViewById<TextView>(R.id.ab_test_force_message)
        forcedGroup = findViewById<TextView>(R.id.forcedGroup)
        resetButton = findViewById<Button>(R.id.buttonResetABTest)
        mediatorIconsContainer = findViewById<LinearLayout>(R.id.mediatorIconsContainer)
        // Placeholder renders give the card and the health check values before the contracts'
        // flows emit. The zero counts keep the column layout with labels, because onlyLowPriority
        // needs a low count above zero.
        renderAppInfo(AppInfoUI.noData())
        renderHealthCheck(HealthCheckSummaryUi.Success(0, 0, 0))

        findViewById<View>(R.id.buttonShareAppInfo).setOnClickListener { view ->
            onShareClicked(this@LoomitDebuggingSuiteActivity, view)
        }

        // Health Check section — tappable
        findViewById<View>(R.id.healthCheckSection).setOnClickListener { view ->
            openHealthCheck(this@LoomitDebuggingSuiteActivity, view)
        }

        findViewById<View>(R.id.buttonAppInfo).setOnClickListener { view ->
            openUserInfo(this@LoomitDebuggingSuiteActivity, view)
        }

        findViewById<View>(R.id.buttonIntegrationReport).setOnClickListener { view ->
            openIntegrationReport(this@LoomitDebuggingSuiteActivity, view)
        }

        findViewById<View>(R.id.buttonABTesting).setOnClickListener { view ->
            openABTesting(this@LoomitDebuggingSuiteActivity, view)
        }

        // The event viewer button becomes visible and clickable only when this toggle is on;
        // otherwise it keeps the layout's visibility and gets no listener.
        if (XMediatorToggles.isDebuggingSuiteEventViewerEnabled) {
            findViewById<View>(R.id.buttonEventViewer).apply {
                visibility = View.VISIBLE
                setOnClickListener { view ->
                    openEventViewer(this@LoomitDebuggingSuiteActivity, view)
                }
            }
        }

        // Privacy Settings button
        findViewById<View>(R.id.buttonPrivacySettings).apply {
            // Made visible whatever the layout's default is, and the same is done for the ad
            // quality and test mode buttons below.
            visibility = View.VISIBLE
            setOnClickListener { view ->
                openPrivacySettings(this@LoomitDebuggingSuiteActivity, view)
            }
        }

        // Ad Quality button
        findViewById<View>(R.id.buttonAdQuality).apply {
            visibility = View.VISIBLE
            setOnClickListener { view ->
                openAdQuality(this@LoomitDebuggingSuiteActivity, view)
            }
        }

        // Test Mode Config button
        findViewById<View>(R.id.buttonTestModeConfig).apply {
            visibility = View.VISIBLE
            setOnClickListener { view ->
                openTestModeConfig(this@LoomitDebuggingSuiteActivity, view)
            }
        }

        // The developer settings label is set up last and returns at once unless its own toggle is
        // on.
        updateDeveloperSettings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this check fails nothing below runs, so every field stays null and the null-checked
        // calls in the other lifecycle methods do nothing.
        if (checkSdkInitializedOrFinish()) {
            setContentView(R.layout.com_weldedor_layout_activity_debugging_suite_loomit)

            configureActionBar(
                R.string.com_weldedor_string_title_debugging_suite,
                true,
                true
            )

            // Create coroutine scope for UI flow observation
            coroutineScope = CoroutineScope(Dispatchers.Main)

            // All three contracts are chosen the same way, so the rest of the screen never has to
            // branch on whether the services are initialized.
            mainMenuContract = if (XMediatorServices.isInitialized()) {
                LoomitMainMenuViewModel(
                    GetABTestWithForcedGroupsAction(
                        XMediatorServices.abTestServiceLazy.value
                    ),
                    ResetABTestGroup(
                        XMediatorServices.abTestServiceLazy.value
                    )
                )
            } else {
                LoomitMainMenuNotInitialized()
            }

            appInfoContract = if (XMediatorServices.isInitialized()) {
                AppInfoViewModel(
                    GetAppInfo(
                        XMediatorServices.application.applicationContext,
                        XMediatorServices.debuggingSuiteRepositoryLazy.value
                    )
                )
            } else {
                AppInfoNotInitialized()
            }

            healthCheckContract = if (XMediatorServices.isInitialized()) {
                HealthCheckViewModel(
                    XMediatorServices.healthCheckServiceLazy.value,
                    XMediatorServices.healthCheckDependencyLazy.value
                )
            } else {
                HealthCheckNotInitialized()
            }

            // Called after the contracts exist and before any collector starts, so the first
            // emissions find their views already bound.
            bindViews()

            // Start observing AppInfo UI state
            coroutineScope?.launch {
                // Collectors run on the main dispatcher, so rendering can touch views directly.
                // Each collect stays suspended for the life of its flow until the scope is
                // cancelled.
                appInfoContract?.appInfoUI?.collect { appInfoUI ->
                    renderAppInfo(appInfoUI)
                }
            }

            // Observe the forced A/B test group
            coroutineScope?.launch {
                // Cached in forcedABTest so the banner-state collector below can redraw with the
                // latest group without waiting for a new emission.
                mainMenuContract?.forcedABTestWithPartners?.collect { forcedUi ->
                    forcedABTest = forcedUi
                    showForcedABTestGroup()
                }
            }

            // Refresh the banner when the restart state changes
            coroutineScope?.launch {
                // Any change to the shared restart state, such as AFTER_RESET from
                // resetForcedGroup or a clear from showResetABTestDialog, redraws the banner from
                // the cached group.
                RestartBannerStateStore.state.collect {
                    showForcedABTestGroup()
                }
            }

            coroutineScope?.launch {
                // The banner is hidden while loading and afterwards returns to
                // containerVisibility.
                mainMenuContract?.isLoading?.collect { isLoading ->
                    showLoadingIndicator(isLoading)
                }
            }

            coroutineScope?.launch {
                // A null summary leaves the ad quality button untouched. A non-null summary shows
                // its container, sets the text and end margin, and binds the click listener again.
                mainMenuContract?.adQualitySummary?.collect { summary ->
                    if (summary != null) {
                        val reviewedCount = summary.totalReviewed

                        val qualityButton = findViewById<TextView>(R.id.buttonAdQuality)

                        qualityButton?.let {
                            val layoutParams =
                                qualityButton.layoutParams as RelativeLayout.LayoutParams
                            // Reserves a 12dp end margin only when nothing has been reviewed: at
                            // density 2.0 that is 24px, and any reviewed count gives 0.
                            layoutParams.marginEnd = if (reviewedCount == 0) {
                                (12 * resources.displayMetrics.density).toInt()
                            } else {
                                0
                            }
                            it.layoutParams = layoutParams
                            it.text = getString(R.string.com_weldedor_string_loomit_main_ad_quality)
                        }

                        val containerQualityButton =
                            findViewById<RelativeLayout>(R.id.buttonContainerAdQuality)
                        containerQualityButton?.let {
                            it.visibility = View.VISIBLE
                        }

                        // Replaces the listener that bindViews set on the same button.
                        qualityButton?.setOnClickListener {
                            openAdQuality(this@LoomitDebuggingSuiteActivity, it)
                        }

                    }
                }
            }

            coroutineScope?.launch {
                healthCheckContract?.summary?.collect { summary ->
                    renderHealthCheck(summary)
                }
            }

        }
    }

    /**
     * Inflates the close menu, whose action_close item onOptionsItemSelected handles.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.com_weldedor_menu_close, menu)
        return true
    }

    override fun onDestroy() {
        // Clears every contract before the scope is cancelled and before super.onDestroy runs.
        mainMenuContract?.onCleared()
        appInfoContract?.onCleared()
        healthCheckContract?.onCleared()
        coroutineScope?.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Only the close item finishes the screen; any other item goes to the default
            // handling.
            R.id.action_close -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including when a screen opened from here is closed, so the contract
        // is told each time this screen becomes visible again.
        mainMenuContract?.onResume()
    }

    /**
     * Draws the banner from the store's current state and the cached forcedABTest. With no forced
     * group and AFTER_RESET, it shows the yellow restart-to-original banner with no group, icons
     * or reset button. With no forced group and any other state, it hides the banner. A forced
     * group is passed to renderForcedGroup.
     */
    private fun showForcedABTestGroup() {
        val bannerState = RestartBannerStateStore.state.value
        val forcedUi = forcedABTest
        val containerView = containerSelectedPartner ?: return
        // Requires containerSelectedPartner in the layout to be a LinearLayout; any other type
        // throws ClassCastException here.
        val container = containerView as LinearLayout
        val messageView = forceMessage ?: return
        val groupView = forcedGroup ?: return
        val resetBtn = resetButton ?: return
        val iconsContainer = mediatorIconsContainer ?: return

        if (forcedUi == null) {
            // No forced group: only show the banner asking for a restart after a reset
            if (bannerState == RestartBannerState.AFTER_RESET) {
                container.setBackgroundResource(R.drawable.com_weldedor_drawable_container_selected_partner_yellow)
                messageView.setText(R.string.com_weldedor_string_ab_testing_banner_restart_to_original)
                groupView.visibility = View.GONE
                // Removes icons left by an earlier forced group so they do not stay under the
                // restart message.
                iconsContainer.removeAllViews()
                resetBtn.visibility = View.GONE
                container.visibility = View.VISIBLE
                containerVisibility = View.VISIBLE
                return
            }
            container.visibility = View.GONE
            containerVisibility = View.GONE
            return
        }

        renderForcedGroup(
            container = container,
            messageView = messageView,
            groupView = groupView,
            resetBtn = resetBtn,
            iconsContainer = iconsContainer,
            containerView = containerView,
            forcedUi = forcedUi,
            bannerState = bannerState
        )
    }

    private fun showLoadingIndicator(isLoading: Boolean) {
        findViewById<ProgressBar>(R.id.progressBarLoading).visibility =
            if (isLoading) View.VISIBLE else View.GONE
        // Hide the forced group container while loading, then restore its last visibility
        if (isLoading) {
            containerSelectedPartner?.visibility = View.GONE
        } else {
            // Restores whatever the banner logic last chose, so a loading cycle neither reveals a
            // hidden banner nor hides a shown one.
            containerSelectedPartner?.visibility = containerVisibility
        }
    }

    private fun updateDeveloperSettings() {
        if (!XMediatorToggles.debuggingSuiteDeveloperSettings) return

        val developerSettingsText = findViewById<TextView>(R.id.developerSettingsText)
        developerSettingsText.visibility = View.VISIBLE

        // Set country code if set
        DeveloperSettingsHelper.getCustomCountryCode()?.let { code ->
            developerSettingsText.text = getString(R.string.developer_settings_label_country, code)
            // The label switches to the country text and accent color only when a custom country
            // code exists; otherwise it keeps the text from the layout.
            developerSettingsText.setTextColor(resources.getColor(R.color.com_weldedor_color_accent))
        }

        // Set click listener
        developerSettingsText.setOnClickListener { view ->
            openDeveloperSettings(this@LoomitDebuggingSuiteActivity, view)
        }
    }

    /**
     * Called with the placeholder from bindViews and again for each emission. The icon and name
     * come from PackageManager for this app's own package on every call, and the other rows come
     * from the ui model.
     */
    private fun renderAppInfo(ui: AppInfoUI) {
        val pm = packageManager
        val applicationInfo = pm.getApplicationInfo(packageName, 0)

        findViewById<ImageView>(R.id.imageAppIcon).setImageDrawable(pm.getApplicationIcon(applicationInfo))
        findViewById<TextView>(R.id.textAppName).text = pm.getApplicationLabel(applicationInfo).toString()

        findViewById<TextView>(R.id.textAppKey).text =
            formatLabel(R.string.com_weldedor_string_app_key_label, ui.appKey)
        findViewById<TextView>(R.id.textBundleId).text =
            formatLabel(R.string.com_weldedor_string_bundle_id_label, ui.bundleId)
        findViewById<TextView>(R.id.textAppVersion).text =
            formatLabel(R.string.com_weldedor_string_app_version_label, ui.appVersion)
        findViewById<TextView>(R.id.textSdkVersion).text =
            formatLabel(R.string.com_weldedor_string_sdk_version_text, ui.sdkVersion)

        // The Unity package row appears only when a version is present, and a later emission
        // without one hides it again.
        ui.unityPackageVersion?.let { version ->
            findViewById<TextView>(R.id.unityPackageVersion).apply {
                visibility = View.VISIBLE
                text = formatLabel(R.string.com_weldedor_string_unity_package_version_label, version)
            }
        } ?: run {
            findViewById<TextView>(R.id.unityPackageVersion).visibility = View.GONE
        }
    }

    /**
     * Builds "label: value" with bold and 85% size spans over the label and separator only; the
     * spans are set before the value is appended. For example, the label "App Key" gives "App Key:
     * ", both spans cover 0 to 9, and the value starts at index 9.
     */
    private fun formatLabel(labelRes: Int, value: String): android.text.SpannableStringBuilder {
        val label = getString(labelRes) + ": "
        val span = SpannableStringBuilder().apply {
            append(label)
            // Bold the label
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                label.length,
                0
            )
            // Reduce label size to 85% of original
            setSpan(
                RelativeSizeSpan(0.85f),
                0,
                label.length,
                0
            )
            append(value)
        }
        return span
    }

    /**
     * InitFailed replaces the counts with the failure container. Success shows the counts and
     * picks the layout.
     */
    private fun renderHealthCheck(ui: HealthCheckSummaryUi) {
        when (ui) {
            is HealthCheckSummaryUi.InitFailed -> {
                findViewById<View>(R.id.healthCheckColumnsContainer).visibility = View.GONE
                findViewById<View>(R.id.healthCheckInitFailedContainer).visibility = View.VISIBLE
            }
            is HealthCheckSummaryUi.Success -> {
                findViewById<View>(R.id.healthCheckColumnsContainer).visibility = View.VISIBLE
                findViewById<View>(R.id.healthCheckInitFailedContainer).visibility = View.GONE

                // Example: counts (0, 0, 3) give true, so the labels hide and each indicator
                // becomes a compact row. Counts (0, 0, 0) or (1, 0, 3) give false and keep the
                // columns with labels.
                val onlyLowPriority = ui.highPriorityCount == 0 &&
                    ui.midPriorityCount == 0 &&
                    ui.lowPriorityCount > 0

                // Show/hide labels based on whether only low priority exists
                val labelVisibility = if (onlyLowPriority) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.textHighPriorityLabel).visibility = labelVisibility
                findViewById<TextView>(R.id.textMidPriorityLabel).visibility = labelVisibility
                findViewById<TextView>(R.id.textLowPriorityLabel).visibility = labelVisibility

                // Update layouts for horizontal/vertical orientation
                updatePriorityIndicator(
                    findViewById(R.id.textHighPriorityIcon),
                    findViewById(R.id.textHighPriorityCount),
                    onlyLowPriority
                )
                updatePriorityIndicator(
                    findViewById(R.id.textMidPriorityIcon),
                    findViewById(R.id.textMidPriorityCount),
                    onlyLowPriority
                )
                updatePriorityIndicator(
                    findViewById(R.id.textLowPriorityIcon),
                    findViewById(R.id.textLowPriorityCount),
                    onlyLowPriority
                )

                // High priority: icon is dimmed when there are no issues
                findViewById<ImageView>(R.id.textHighPriorityIcon).alpha = if (ui.highPriorityCount == 0) 0.35f else 1.0f
                // The count is used both to pick the plural form and as the format argument.
                findViewById<TextView>(R.id.textHighPriorityCount).text =
                    resources.getQuantityString(R.plurals.com_weldedor_string_loomit_main_health_check_issues_count, ui.highPriorityCount, ui.highPriorityCount)

                // Mid priority: icon is dimmed when there are no issues
                findViewById<ImageView>(R.id.textMidPriorityIcon).alpha = if (ui.midPriorityCount == 0) 0.35f else 1.0f
                findViewById<TextView>(R.id.textMidPriorityCount).text =
                    resources.getQuantityString(R.plurals.com_weldedor_string_loomit_main_health_check_issues_count, ui.midPriorityCount, ui.midPriorityCount)

                // Low priority: icon is dimmed when there are no issues
                findViewById<ImageView>(R.id.textLowPriorityIcon).alpha = if (ui.lowPriorityCount != 0) 1.0f else 0.35f
                findViewById<TextView>(R.id.textLowPriorityCount).text =
                    resources.getQuantityString(R.plurals.com_weldedor_string_loomit_main_health_check_issues_count, ui.lowPriorityCount, ui.lowPriorityCount)
            }
        }
    }

    /**
     * Returns without change when the icon's parent is not a LinearLayout. Row mode uses a 20dp
     * icon and a 6dp start gap on the count; column mode uses a 28dp icon and a 2dp top gap. At
     * density 3.0 that is a 60px icon with an 18px gap, against an 84px icon with a 6px gap.
     */
    private fun updatePriorityIndicator(icon: ImageView, countView: TextView, onlyLowPriority: Boolean) {
        val parent = icon.parent as? android.widget.LinearLayout ?: return
        val orientation = if (onlyLowPriority) {
            android.widget.LinearLayout.HORIZONTAL  // Row
        } else {
            android.widget.LinearLayout.VERTICAL  // Column
        }
        parent.orientation = orientation
        parent.gravity = if (onlyLowPriority) android.view.Gravity.CENTER else android.view.Gravity.CENTER_HORIZONTAL

        // Icon size: smaller in row mode, larger in column mode
        val iconSize = ((if (onlyLowPriority) 20 else 28) * resources.displayMetrics.density).toInt()
        // Changes the icon's existing layout params in place.
        icon.layoutParams.apply {
            width = iconSize
            height = iconSize
        }

        // Adjust count/text margins
        val countLayoutParams = countView.layoutParams as? android.widget.LinearLayout.LayoutParams
        countLayoutParams?.let {
            if (onlyLowPriority) {
                it.topMargin = 0
                it.marginStart = (6 * resources.displayMetrics.density).toInt()
            } else {
                it.topMargin = (2 * resources.displayMetrics.density).toInt()
                it.marginStart = 0
            }
            // Assigns the params back so the count view requests a new layout.
            countView.layoutParams = it
        }
    }

    private fun renderForcedGroup(
        container: LinearLayout,
        messageView: TextView,
        groupView: TextView,
        resetBtn: Button,
        iconsContainer: LinearLayout,
        containerView: View,
        forcedUi: ForcedABTestUI,
        bannerState: RestartBannerState
    ) {
        // Uppercased once and used for both the group label and the undo button text.
        val uppercaseGroup = forcedUi.group.uppercase()

        // Update background and message only right after a group was forced
        if (bannerState == RestartBannerState.AFTER_FORCE_SET) {
            // After force: show warning message and yellow background
            messageView.setText(R.string.com_weldedor_string_ab_testing_banner_restart_to_force)
            container.setBackgroundResource(R.drawable.com_weldedor_drawable_container_selected_partner_yellow)
            // Update button text to undo operation
            resetBtn.text = getString(R.string.com_weldedor_string_ab_testing_undo_force_group, uppercaseGroup)
        }
        // Other states keep the current background, message and button text

        // Always reset button listener
        resetBtn.setOnClickListener { onResetButtonClicked(this@LoomitDebuggingSuiteActivity, forcedUi, it) }
        // The group label and the reset button are shown in every state, but the background,
        // message and button text change only after a force.
        groupView.text = uppercaseGroup
        groupView.visibility = View.VISIBLE
        resetBtn.visibility = View.VISIBLE

        // Each mediator's resourceName is passed to setImageResource, so it must be a drawable
        // resource id.
        val iconDrawables = forcedUi.mediators.map { mediatorIcon ->
            mediatorIcon.resourceName
        }

        // Calculate icon size based on orientation
        val orientation = resources.configuration.orientation
        // Example: at density 2.0 a portrait screen gives 80px icons and a landscape one gives
        // 48px, with a 16px margin between icons.
        val iconSizeDp = if (orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) 24 else 40
        val density = resources.displayMetrics.density
        val iconSizePx = (iconSizeDp * density).toInt()
        val marginPx = (8 * density).toInt() // 8dp margin between icons

        // Add mediator icons dynamically
        iconsContainer.removeAllViews()
        // Earlier icons were removed just before, so repeated renders do not pile up. The margin
        // goes only before the second and later icons.
        iconDrawables.forEachIndexed { index, drawableRes ->
            val imageView = ImageView(this).apply {
                setImageResource(drawableRes)
                val params = LinearLayout.LayoutParams(iconSizePx, iconSizePx)
                if (index > 0) {
                    params.marginStart = marginPx
                }
                layoutParams = params
            }
            iconsContainer.addView(imageView)
        }

        // Show the container
        containerView.visibility = View.VISIBLE
        // Recorded so showLoadingIndicator brings the banner back after loading.
        containerVisibility = View.VISIBLE
    }

    /**
     * In AFTER_FORCE_SET the button works as an undo: the store is cleared and the reset runs at
     * once with no dialog. In any other state a confirmation dialog appears, and only its confirm
     * callback calls resetForcedGroup, which sets AFTER_RESET before resetting.
     */
    private fun showResetABTestDialog(c: ForcedABTestUI) {
        // If banner is already in "after force set" state, allow direct reset without dialog
        val currentBannerState = RestartBannerStateStore.state.value
        if (currentBannerState == RestartBannerState.AFTER_FORCE_SET) {
            // Clear the restart banner state directly
            RestartBannerStateStore.clear()

            // Execute reset action in background
            coroutineScope?.launch {
                mainMenuContract?.resetABTest(c.abTestId)
            }
        } else {
            ABTestDialogHelper.showResetGroupDialog(this@LoomitDebuggingSuiteActivity) {
                resetForcedGroup(this@LoomitDebuggingSuiteActivity, c)
            }
        }
    }
}
