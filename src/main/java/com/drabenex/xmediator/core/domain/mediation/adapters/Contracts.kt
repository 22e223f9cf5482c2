package com.drabenex.xmediator.core.domain.mediation.adapters

import android.app.Activity
import android.content.Context
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.rewarded.RewardListener

/** An ad that loads; results come back through [loadListener]. */
interface Loadable {
    var loadListener: LoadableListener?
    fun load()
    fun destroy()
}

/** A full-screen ad that shows; events come back through [showListener]. */
interface Showable {
    var showListener: AdapterShowListener?
    fun isReady(): Boolean
    fun show(activity: Activity)
}

interface ShowableFromAdSpace {
    fun onShowed(activity: Activity, adSpace: String)
}

interface Expirable {
    var expirationListener: AdapterExpirationListener?
}

interface Rewardable {
    var rewardListener: RewardListener?
}

/** A network whose base SDK the debugging suite can ask about. */
interface DebuggingSuiteSupport {
    fun isBaseSdkInitialized(context: Context): Boolean
}
