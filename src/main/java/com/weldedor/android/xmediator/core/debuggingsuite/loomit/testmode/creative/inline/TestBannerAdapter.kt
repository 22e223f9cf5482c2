/*
 * Serves a fake banner for test mode that loads through TestBannerBehavior and, on success, builds
 * a coloured, animated TestNetworkBannerView. The adapter is the only state, and the companion
 * functions act on an adapter passed to them. A load starts the expiration timer, reports onLoaded
 * and, if autoRefresh is set, starts a countdown whose trigger recolours the view, reschedules
 * expiration, reports onLoaded again and restarts the countdown. Attaching the view cancels
 * expiration, and destroy stops every timer and clears the listeners and the view.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.inline

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.ExpirationReason
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.ReplayOnceExpirationListener
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.TestAdExpiration
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.TestLoadParams
import com.weldedor.android.xmediator.core.internal.BeingShownState
import com.weldedor.android.xmediator.core.internal.PausableCountdown
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.map
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

internal class TestBannerAdapter(
    private val loadParams: TestLoadParams,
    private val context: Context,
    private val bannerSize: BannerSize,
) : BannerAdapter, Expirable {

    /**
     * This timer is scheduled on each load and refresh, and the view cancels it when it is
     * attached; on expiry it reports through the relay below.
     */
    private val adExpiration = TestAdExpiration(
        expirationTime = loadParams.expirationTime,
        onExpire = { onExpired(this) }
    )

    private val expirationRelay = ReplayOnceExpirationListener()
    /**
     * The getter and setter forward to the relay's delegate, so onExpired always goes through the
     * relay and reaches whichever listener is set at the time it fires.
     */
    override var expirationListener: AdapterExpirationListener?
        get() = expirationRelay.delegate
        set(value) { expirationRelay.delegate = value }
    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null
    override var networkImpressionAware: Boolean = false

    override var view: View? = null
    private var behavior: TestBannerBehavior? =
        TestBannerBehavior(
            loadParams = loadParams,
            onLoaded = { loadView(this) },
            onFailedToLoad = { onLoadFailed(this, it) },
        )

    private var refreshTimer: PausableCountdown? = null
    /**
     * This flag is read by the refresh path and by startAutoRefresh, which can run while destroy
     * is running, so each write must be visible to them at once.
     */
    @Volatile
    private var destroyed = false

    companion object {
        private val testColors = listOf(
            R.color.com_weldedor_color_test_mode_1,
            R.color.com_weldedor_color_test_mode_2,
            R.color.com_weldedor_color_test_mode_3,
            R.color.com_weldedor_color_test_mode_4,
        )
        /**
         * The index is shared by all instances and starts at lastIndex, so the first call returns
         * colour 4 and moves the index to 0, and later calls give 1, 2, 3, 4 and so on.
         */
        private val colorIndex = AtomicInteger(testColors.lastIndex)

        internal fun nextColor(): Int {
            while (true) {
                val current = colorIndex.get()
                val next = (current + 1) % testColors.size
                // If another thread moved the index between get and compareAndSet, the loop
                // retries, so no two callers get the same slot from one step.
                if (colorIndex.compareAndSet(current, next)) return testColors[current]
            }
        }

        private fun onExpired(adapter: TestBannerAdapter) =
            adapter.expirationRelay.onExpired(AdapterExpirationInfo(ExpirationReason.Time))

        private fun animateClick(adapter: TestBannerAdapter, view: View) {
            val animation = AlphaAnimation(1.0f, 0.3f).apply {
                duration = 100L
                repeatCount = 1
                repeatMode = Animation.REVERSE
            }
            view.startAnimation(animation)
            adapter.showListener?.onClicked()
        }

        private fun onLoadFailed(adapter: TestBannerAdapter, e: AdapterLoadError) =
            adapter.loadListener?.onFailedToLoad(e)

        private fun loadView(adapter: TestBannerAdapter) {
            val testBannerView = TestNetworkBannerView(adapter.context, adapter.bannerSize).apply {
                // Once the view is attached, the ad can no longer expire.
                expirationOnAttach = adapter.adExpiration::cancel
                setColor(nextColor())
                startAnimation()
                setOnClickListener { animateClick(adapter, it) }
            }

            adapter.view = testBannerView
            adapter.adExpiration.schedule()
            adapter.loadListener?.onLoaded(AdapterLoadInfo(subNetwork = "sub_network_test"))

            // The first countdown starts only after onLoaded has been reported.
            if (adapter.loadParams.autoRefresh) {
                adapter.startAutoRefresh()
            }
        }

        private fun refreshView(adapter: TestBannerAdapter) {
            // A countdown that fires after destroy must not revive the adapter or call cleared
            // listeners.
            if (adapter.destroyed) return
            (adapter.view as? TestNetworkBannerView)?.refreshVisuals(nextColor())
            adapter.adExpiration.schedule()
            // Each refresh is reported to the listener as a new load with the same sub-network.
            adapter.loadListener?.onLoaded(AdapterLoadInfo(subNetwork = "sub_network_test"))
            adapter.startAutoRefresh()
        }
    }

    /**
     * Behavior is null after destroy, so a later load does nothing.
     */
    override fun load() = behavior?.load() ?: Unit

    private fun startAutoRefresh() {
        if (destroyed) return

        val testBannerView = view as? TestNetworkBannerView ?: return
        // This stops any earlier countdown, so only one refresh timer runs at a time.
        refreshTimer?.stop()
        val countdownContext = SupervisorJob() + Dispatchers.Main
        val countdownId = UUID.randomUUID().toString()
        val countdown = PausableCountdown(
            countdownContext,
            "TestBannerAutoRefresh",
            countdownId,
            testBannerView.beingShownFlow.map { it == BeingShownState.Shown },
        )
        val onTrigger = { refreshView(this) }
        // Fires right away if the countdown already finished before the callback was set.
        if (countdown.isFinished) {
            onTrigger()
        }
        countdown.onTrigger = onTrigger
        countdown.start(loadParams.refreshTime)
        refreshTimer = countdown
        // If destroy ran after the check at the top, it may have missed this countdown, so the
        // countdown is stopped here.
        if (destroyed) {
            countdown.stop()
            refreshTimer = null
        }
    }

    override fun destroy() {
        // The flag is set first, so refresh callbacks that are already under way see it and
        // return.
        destroyed = true
        refreshTimer?.stop()
        refreshTimer = null
        adExpiration.destroy()
        expirationListener = null
        behavior?.destroy()
        behavior = null

        (view as? TestNetworkBannerView)?.apply {
            stopAnimation()
            expirationOnAttach = null
        }

        view?.setOnClickListener(null)
        view = null

        loadListener = null
        showListener = null
    }
}
