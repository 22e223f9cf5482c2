/*
 * Contracts for banner adapters, which load like other ads and expose a view, together with the
 * fixed and adaptive banner sizes in dp.
 */
package com.drabenex.xmediator.core.domain.banner

import android.view.View
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable

interface Embeddable {
    var view: View?
    var networkImpressionAware: Boolean
    var showListener: AdapterShowListener?
}

interface BannerAdapter : Loadable, Embeddable

interface AdSpaceUpdatable {
    fun updateAdSpace(adSpace: String)
}

/** A banner size in dp. */
sealed class BannerSize {
    abstract val width: Int
    abstract val height: Int
    /**
     * Only Adaptive overrides this; the three fixed sizes report null.
     */
    open val maxWidth: Int? get() = null

    object Phone : BannerSize() { override val width = 320; override val height = 50; override fun toString() = "Phone" }
    object Tablet : BannerSize() { override val width = 728; override val height = 90; override fun toString() = "Tablet" }
    object Mrec : BannerSize() { override val width = 300; override val height = 250; override fun toString() = "Mrec" }
    data class Adaptive(override val maxWidth: Int?) : BannerSize() {
        /**
         * With no maxWidth an adaptive banner falls back to the phone width. So Adaptive(null) is
         * 320 x 50, while Adaptive(400) is 400 x 50; the height is always the phone's 50.
         */
        override val width: Int get() = maxWidth ?: Phone.width
        override val height: Int get() = Phone.height
    }
}
