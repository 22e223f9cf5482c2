/*
 * Builds a full-screen developer settings overlay that is placed on top of an activity's content
 * and lists debugging actions for ad network tools, SDK internals and the simplified ad API. The
 * companion's showIn creates the screen, and its init block lays out a toolbar followed by a
 * scrolling list of titled rows. Each row's click lambda calls a private extension or top-level
 * function, and most of these forward to DeveloperSettingsHelper, XMediatorServices or
 * XMediatorAds. The screen closes itself by removing itself from its parent view when the
 * toolbar's navigation action runs.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.api.XMediatorAds
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.AdRepositoryInspectorScreen
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.internal.XMediatorServices
import java.lang.reflect.Method
import kotlinx.coroutines.runBlocking

/**
 * isLoomit comes last and has no default, so Kotlin callers must pass it by name, as showIn does;
 * it picks the toolbar color.
 */
internal class DeveloperSettingsScreen @JvmOverloads constructor(
    activity: Activity,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    isLoomit: Boolean
) : LinearLayout(activity, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Adds the screen as extra content stretched over the whole activity window, so it sits
         * above whatever the activity already shows until the toolbar's navigation action removes
         * it.
         */
        fun showIn(activity: Activity, isLoomit: Boolean) {
            activity.addContentView(
                DeveloperSettingsScreen(
                    activity,
                    isLoomit = isLoomit,
                ),
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    /**
     * Order matters: the vertical layout stacks children in the order they are added, so the
     * toolbar must be added before the scroll view to stay on top.
     */
    init {
        setupScreenView(context)
        addToolbar(context, isLoomit)
        setupScrollView(activity)
    }

    private fun setupScreenView(context: Context) {
        orientation = VERTICAL
        // A clickable root consumes touches, so taps on empty areas do not reach the activity
        // views lying under this overlay.
        isClickable = true
        fitsSystemWindows = true
        setBackgroundColor(ContextCompat.getColor(context, R.color.com_weldedor_color_background))
    }

    /**
     * Every row is built once, here, so subtitles such as the fake country code and the Google App
     * Id show their values as they were when the screen opened.
     */
    private fun setupScrollView(activity: Activity) {
        val scrollView = ScrollView(context)
        orientation = VERTICAL
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val contentLayout = LinearLayout(context).apply {
            orientation = VERTICAL
        }

        contentLayout.addTitle("Network's SDK Tools")
        contentLayout.addSettingItem(
            title = "Open Google's AdInspector",
            subtitle = "Launches Google's AdInspector",
            onClick = { openGoogleAdInspectorAction() },
            hideIfContains = emptySet()
        )
        contentLayout.addSettingItem(
            title = "Open Max's Mediation Debugger",
            subtitle = "Launches Mediation Debugger",
            onClick = { openMaxDebuggerAction() },
            hideIfContains = emptySet()
        )
        contentLayout.addSettingItem(
            title = "Open Max's Creative Debugger",
            subtitle = "Launches Creative Debugger",
            onClick = { openCreativeDebuggerAction() },
            hideIfContains = emptySet()
        )
        contentLayout.addSettingItem(
            title = "Open LevelPlay's Test Suite",
            subtitle = "Launches Levelplay's Integration Test Suite",
            onClick = { openLevelPlayTestSuiteAction() },
            hideIfContains = emptySet()
        )
        contentLayout.addSettingItem(
            title = "Show logs of LevelPlay's Integration Helper",
            subtitle = "Logs Levelplay's Integration Helper",
            onClick = { openLevelPlayHelperAction() },
            hideIfContains = emptySet()
        )
        contentLayout.addSettingItem(
            title = "Open Fairbid Test suite",
            subtitle = "Launches Test suite",
            onClick = {
                DeveloperSettingsHelper.openFairbidTestSuite(activity)
            },
            hideIfContains = emptySet()
        )
        contentLayout.addSettingItem(
            title = "Open Yandex Debug Panel",
            subtitle = "Launches Debug Panel",
            onClick = {
                openYandexDebugPanel(activity)
            },
            hideIfContains = emptySet()
        )
        // Uses the two-argument click form and passes its second argument on as the app id; its
        // hideIfContains set is the only non-empty one on this screen.
        contentLayout.addSettingItem(
            title = "Open AppHarbr Integration Dashboard",
            subtitle = "Launches AppHarbr Integration Dashboard",
            onClick = { _, appId ->
                DeveloperSettingsHelper.openAppHarbrIntegrationDashboard(appId)
            },
            hideIfContains = setOf("admob", "gam", "levelplay", "max")
        )

        contentLayout.addTitle("X3M Tools")
        // toString() on a null app id gives the text "null", so the row still appears when no id
        // is found.
        contentLayout.addSettingItem(
            title = "Google App Id",
            subtitle = getGoogleAppId(context).toString(),
            onClick = { showGoogleAppId() },
            hideIfContains = emptySet()
        )

        contentLayout.addSettingItem(
            title = "Dump JNI",
            subtitle = "Logs the content of the JNI table to the console",
            onClick = { dumpJniAction() },
            hideIfContains = emptySet()
        )

        contentLayout.addSettingItem(
            title = "Clear Cookies",
            subtitle = "Remove all stored cookies from the sdk",
            onClick = { clearCookiesAction() },
            hideIfContains = emptySet()
        )

        contentLayout.addSettingItem(
            title = "Set fake country code",
            subtitle = if (DeveloperSettingsHelper.customCountryCode == null) "Not set" else "Current fake country code (${DeveloperSettingsHelper.customCountryCode})",
            onClick = { fakeCountryCodeAction() },
            hideIfContains = emptySet()
        )

        contentLayout.addSettingItem(
            title = "Smart Buffer",
            subtitle = "Ad Repository inspector",
            onClick = { openAdRepositoryInspector(activity) },
            hideIfContains = emptySet()
        )

        // The hidden section is added only while this toggle is on.
        if (XMediatorToggles.debuggingSuiteDeveloperSettings) {
            contentLayout.addHiddenSection()
        }

        contentLayout.addTitle("X3M Simplified API")
        contentLayout.addSettingItem(
            title = "Is ready any Interstitial?",
            subtitle = "Calls XMediatorAds.Interstitial.isReady() SDK API",
            onClick = { checkInterstitialReady() },
            hideIfContains = emptySet()
        )
        contentLayout.addSettingItem(
            title = "Show any Interstitial",
            subtitle = "Calls XMediatorAds.Interstitial.show() SDK API",
            onClick = { showInterstitial(activity) },
            hideIfContains = emptySet()
        )
        contentLayout.addSettingItem(
            title = "Is ready any Rewarded?",
            subtitle = "Calls XMediatorAds.Rewarded.isReady() SDK API",
            onClick = { checkRewardedReady() },
            hideIfContains = emptySet()
        )
        contentLayout.addSettingItem(
            title = "Show any Rewarded",
            subtitle = "Calls XMediatorAds.Rewarded.show() SDK API",
            onClick = { showRewarded(activity) },
            hideIfContains = emptySet()
        )
        // The Xifa row exists only after XMediatorServices is initialized; runBlocking holds the
        // calling thread until the current Xifa is read for the subtitle.
        if (XMediatorServices.isInitialized())
            runBlocking {
                contentLayout.addSettingItem(
                    title = "Generate new Xifa",
                    subtitle = "Xifa: ${XMediatorServices.xifaProvider.value.getXifa()}",
                    onClick = { leftView, _ ->
                        runBlocking {
                            // A new Xifa is generated first, and only then read back, so the
                            // refreshed subtitle shows the new value.
                            XMediatorServices.xifaProvider.value.generateXifa()
                            refreshDescription(leftView, "Xifa: ${XMediatorServices.xifaProvider.value.getXifa()}")
                        }
                    },
                    hideIfContains = emptySet()
                )
            }

        scrollView.addView(contentLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * The row view must contain a TextView with id text2; if the lookup returns null, the
     * assignment throws a NullPointerException.
     */
    private fun refreshDescription(view: View, description: String) {
        view.findViewById<TextView>(R.id.text2).text = description
    }

    /**
     * Does nothing when no Google App Id is found, so no empty dialog is shown.
     */
    private fun showGoogleAppId() {
        getGoogleAppId(context)?.let { appId ->
            showGoogleAppIdDialog(context, appId)
        }
    }

    /**
     * Calls the static dumpReferenceTables method of VMDebug through reflection, so invoke takes a
     * null receiver. Any Throwable, such as a missing class, a missing method or a refused access,
     * is logged under the debugging suite category and never passed to the caller.
     */
    fun dumpJniTables() {
        try {
            val vmDebugClass: Class<*> = Class.forName("dalvik.system.VMDebug")
            val dumpReferenceTablesMethod: Method = vmDebugClass.getDeclaredMethod("dumpReferenceTables")
            dumpReferenceTablesMethod.isAccessible = true
            dumpReferenceTablesMethod.invoke(null)
        } catch (t: Throwable) {
            XMediatorLogger.error(Category.debuggingSuite) { "Couldn't dump JNI tables: ${t.message}" }
        }
    }

    fun addToolbar(context: Context, isLoomit: Boolean) {
        val defaultHeightPx = 48 // dp
        // Converts 48 dp to pixels with the system display metrics and truncates the result; at a
        // density of 2.0 this gives 96 px, and at 2.625 it gives 126.
        val defaultHeightPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultHeightPx.toFloat(), Resources.getSystem().displayMetrics).toInt()
        val toolbar = LoomitToolbar(context).apply {
            setTitle("Developer Settings \uD83D\uDC1B")
            if (isLoomit) {
                setBackgroundColor(ContextCompat.getColor(context, R.color.com_weldedor_color_loomit_blue))
            } else {
                setBackgroundColor(ContextCompat.getColor(context, R.color.com_weldedor_color_x3m_red))
            }
            showNavigationAsArrow()
            // Navigating back only detaches this view; nothing else is torn down.
            setNavigationAction { removeFromParent() }
        }
        addView(toolbar, LayoutParams(LayoutParams.MATCH_PARENT, defaultHeightPixels))
    }

    /**
     * Does nothing when the screen is detached or its parent is not a ViewGroup.
     */
    private fun removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    fun showFakeCountryDialog() {
        // Prefills the field with the current fake code, if one is set, so it can be edited.
        val input = EditText(context).apply {
            hint = "Enter country code, or empty to reset"
            if (DeveloperSettingsHelper.customCountryCode != null) setText(DeveloperSettingsHelper.customCountryCode)
        }
        AlertDialog.Builder(context)
            .setTitle("Set fake country")
            .setView(input)
            .setPositiveButton("Set") { dialog, _ ->
                val userInput = input.text.toString()
                // Input made only of whitespace counts as blank and clears the fake code; any
                // other input is stored exactly as typed, without trimming.
                if (userInput.isNotBlank()) {
                    DeveloperSettingsHelper.setFakeCountryCode(userInput)
                } else {
                    DeveloperSettingsHelper.setFakeCountryCode(null)
                }
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }
}

/**
 * Each of these thin wrappers hands the screen's context to the matching DeveloperSettingsHelper
 * launcher.
 */
private fun DeveloperSettingsScreen.openGoogleAdInspectorAction() =
    DeveloperSettingsHelper.openGoogleAdInspector(context)

private fun DeveloperSettingsScreen.openMaxDebuggerAction() =
    DeveloperSettingsHelper.openMaxMediationDebugger(context)

private fun DeveloperSettingsScreen.openCreativeDebuggerAction() =
    DeveloperSettingsHelper.openCreativeDebugger(context)

private fun DeveloperSettingsScreen.openLevelPlayTestSuiteAction() =
    DeveloperSettingsHelper.openLevelPlayTestSuite(context)

private fun DeveloperSettingsScreen.openLevelPlayHelperAction() =
    DeveloperSettingsHelper.openLevelPlayIntegrationHelper(context)


/**
 * Shows the value returned by clearCookies in a short toast.
 */
private fun DeveloperSettingsScreen.clearCookiesAction() {
    val result = XMediatorServices.clearCookies()
    Toast.makeText(context, "Cookies were removed : $result", Toast.LENGTH_SHORT).show()
}

private fun DeveloperSettingsScreen.dumpJniAction() {
    dumpJniTables()
}

private fun DeveloperSettingsScreen.fakeCountryCodeAction() {
    showFakeCountryDialog()
}

/**
 * Logs the readiness result at debug level and also shows it in a toast, so it is visible both in
 * the console and on screen.
 */
private fun DeveloperSettingsScreen.checkInterstitialReady() {
    val isReady = XMediatorAds.interstitial.isReady()
    XMediatorLogger.debug(Category.debuggingSuite) { "Is any Interstitial ready: $isReady" }
    Toast.makeText(context, "Interstitial is ready: $isReady", Toast.LENGTH_SHORT).show()
}
private fun DeveloperSettingsScreen.checkRewardedReady() {
    val isReady = XMediatorAds.rewarded.isReady()
    XMediatorLogger.debug(Category.debuggingSuite) { "Is any Rewarded ready: $isReady" }
    Toast.makeText(context, "Rewarded is ready: $isReady", Toast.LENGTH_SHORT).show()
}
/**
 * Asks the rewarded API to show an ad on the given activity, which is the one hosting this
 * overlay.
 */
private fun showRewarded(parentActivity: Activity) {
    XMediatorAds.rewarded.show(parentActivity)
}
private fun showInterstitial(parentActivity: Activity) {
    XMediatorAds.interstitial.show(parentActivity)
}
/**
 * The app id is shown as the dialog title; the only button just dismisses the dialog.
 */
private fun showGoogleAppIdDialog(context: Context, appId: String) {
    val ad = AlertDialog.Builder(context).setTitle(appId)
        .setPositiveButton("Close") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        .create()
    ad.show()
}
/**
 * Opens the ad repository inspector on the same activity that hosts this screen.
 */
private fun openAdRepositoryInspector(activity: Activity) {
    AdRepositoryInspectorScreen.showIn(activity)
}
